// Stand-in for a Google Mobile Ads SDK internal: the flag registry under another name; hands on to qj's reader, so each flag reads as its default.
package app.ads;

public final class ConfigRoot {
    public static final ConfigRoot INSTANCE = new ConfigRoot();

    public final Reader flags = new Reader();

    public static final class Reader {
        public Object read(tm<?> flag) {
            return qj.d.c.a(flag);
        }
    }
}
