// Stand-in for the Google Mobile Ads SDK's globals: the clock and the error-reporting context.
package app.core;

public final class AppGlobals {
    public static final AppGlobals instance = new AppGlobals();

    public final Clock clock = new Clock();
    public final ErrorConfig errorConfig = new ErrorConfig();

    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }

    public static final class ErrorConfig {
        public Object e;
        public Object f;
    }
}
