// Stand-in for a Google Mobile Ads protobuf message: the offline signals of an upload with their counts and times.
package app.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload counts, times and offline signals; the builder's copy function and setSignals each put
 * the signals into a new ArrayList rather than sharing the given list.
 */
public final class SignalsMessage {
    public String packageName;
    public String deviceModel;
    public long failedCount;
    public long totalCount;
    public long uploadTime;
    public long lastSuccessTime;
    public List<OfflineSignal> signals = new ArrayList<>();

    public static MessageBuilder<SignalsMessage> newBuilder() {
        return new MessageBuilder<>(new SignalsMessage(), m -> {
            SignalsMessage copy = new SignalsMessage();
            copy.packageName = m.packageName;
            copy.deviceModel = m.deviceModel;
            copy.failedCount = m.failedCount;
            copy.totalCount = m.totalCount;
            copy.uploadTime = m.uploadTime;
            copy.lastSuccessTime = m.lastSuccessTime;
            copy.signals = new ArrayList<>(m.signals);
            return copy;
        });
    }

    public static void setPackageName(SignalsMessage m, String value) { m.packageName = value; }
    public static void setDeviceModel(SignalsMessage m, String value) { m.deviceModel = value; }
    public static void setFailedCount(SignalsMessage m, long value) { m.failedCount = value; }
    public static void setTotalCount(SignalsMessage m, long value) { m.totalCount = value; }
    public static void setUploadTime(SignalsMessage m, long value) { m.uploadTime = value; }
    public static void setLastSuccessTime(SignalsMessage m, long value) { m.lastSuccessTime = value; }
    public static void setSignals(SignalsMessage m, List<OfflineSignal> value) { m.signals = new ArrayList<>(value); }
}
