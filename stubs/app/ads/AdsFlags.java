// Stand-in for the Google Mobile Ads flag registry under another name: hands on to qj's reader, so each flag reads as its default.
package app.ads;

public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();

    public final Reader reader = new Reader();

    public static final class Reader {
        public <T> T read(Flag<T> flag) {
            return qj.d.c.a(flag);
        }
    }
}
