// Stand-in for the Google Mobile Ads debug-logging state: a lock and the logging switch, off.
package ads;

public class AdDebugState {
    public static final Object LOCK = new Object();
    public static boolean debugLoggingEnabled;
}
