// Stand-in for the Google Mobile Ads flag registry under another name: hands on to qj's reader, so each flag reads as its default.
package app.ads;

public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();

    public final Reader flags = new Reader();

    public static final class Reader {
        public <T> T get(tm<T> flag) {
            return qj.d.c.a(flag);
        }
    }
}
