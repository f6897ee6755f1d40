package app.log;

/** The app's log: one line under a tag. */
public interface AppLogger {
    void log(String tag, String message);

    /** One line under a tag, with the error that went with it. */
    default void log(String tag, String message, Throwable throwable) {
        log(tag, message + ": " + throwable);
    }
}
