package app.log;

/** The app's log: one line under a tag. */
public interface Logger2 {
    void log(String tag, String message);
}
