// Stand-in for WorkManager's Logger.tagWithPrefix (called logging.Logger.createTag here): a log tag within Android's 23-character limit.
package logging;

public final class Logger {
    private Logger() {
    }

    public static String createTag(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }
}
