// Stand-in for a Google Mobile Ads protobuf message: the SDK version and personalization of an offline upload.
package app.ads;

public final class UploadMessage {
    public int majorVersion;
    public int minorVersion;
    public int personalization;

    public static MessageBuilder<UploadMessage> newBuilder() {
        return new MessageBuilder<>(new UploadMessage(), m -> {
            UploadMessage copy = new UploadMessage();
            copy.majorVersion = m.majorVersion;
            copy.minorVersion = m.minorVersion;
            copy.personalization = m.personalization;
            return copy;
        });
    }

    public static void setMajorVersion(UploadMessage m, int value) { m.majorVersion = value; }
    public static void setMinorVersion(UploadMessage m, int value) { m.minorVersion = value; }
    public static void setPersonalization(UploadMessage m, int value) { m.personalization = value; }
}
