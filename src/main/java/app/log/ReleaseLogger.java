package app.log;

/** Release builds keep nothing of the debug log. */
public final class ReleaseLogger implements AppLogger {
    @Override
    public void log(String tag, String message) {
    }
}
