package app.volley;

import android.util.Log;

import java.util.Locale;

/** Logging helper class. */
public class VolleyLog {

    /**
     * Read once when the class loads. Verbose logging for the "Volley" tag must be enabled before
     * the process starts.
     */
    public static boolean DEBUG = Log.isLoggable("Volley", + Log.VERBOSE);

    public static final String CLASS_NAME = VolleyLog.class.getName();

    /** Customize the config here. */
    public static class Config {
        public static final boolean DEBUG = VolleyLog.DEBUG;
    }

    /**
     * Formats the caller's provided message and prepends useful info like calling thread ID and method name.
     */
    public static String buildMessage(String msg, Object... args) {
        // Varargs calls pass an empty array rather than null, so msg is still formatted and a
        // literal % must be written as %%.
        if (args != null) msg = String.format(Locale.US, msg, args);

        // Find the caller outside of VolleyLog in order to report it.
        StackTraceElement[] trace = new Throwable().fillInStackTrace().getStackTrace();
        String caller = "<unknown>";
        // Frames 0 and 1 are buildMessage and its VolleyLog caller. Any further VolleyLog frames
        // are skipped by class name.
        for (int i = 2; i < trace.length; i++) {
            if (!trace[i].getClassName().equals(CLASS_NAME)) {
                String callingClass = trace[i].getClassName();
                // For example, a.b.Outer$Inner becomes Inner.
                callingClass = callingClass.substring(callingClass.lastIndexOf('.') + 1);
                callingClass = callingClass.substring(callingClass.lastIndexOf('$') + 1);

                caller = new StringBuilder(callingClass).append(".").append(trace[i].getMethodName()).toString();
                break;
            }
        }

        // For example: "[12] CacheDispatcher.run: start new dispatcher".
        return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), caller, msg);
    }

    /** Uses the verbose log level */
    public static void verbose(String format, Object... args) {
        if (VolleyLog.DEBUG) Log.v("Volley", buildMessage(format, args));
    }

    /** Uses the error log level */
    public static void error(String format, Object... args) {
        Log.e("Volley", buildMessage(format, args));
    }
}
