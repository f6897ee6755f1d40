// Stand-in for ACRA's AndroidLogWriter: the crash reporter's log written to the system log.
package app.log;

import android.util.Log;

public final class AndroidLogger implements Logger {
    public void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
