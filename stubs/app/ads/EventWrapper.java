// Stand-in for the Google Mobile Ads SDK's Clearcut event wrapper around an upload message.
package app.ads;

public final class EventWrapper {
    public final UploadMessage message;

    public EventWrapper(UploadMessage message) {
        this.message = message;
    }
}
