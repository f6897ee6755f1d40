// Stand-in for the Google Mobile Ads flags: the debug-settings flag, off.
package ads;

public class AdFlags {
    public static final Flag DEBUG_SETTINGS_FLAG = new Flag(Boolean.FALSE);

    public static class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}
