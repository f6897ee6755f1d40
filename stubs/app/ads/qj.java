// Stand-in for the Google Mobile Ads flag registry: each flag reads as its default.
package app.ads;

public class qj {
    public static final qj d = new qj();

    public final Reader c = new Reader();

    public static class Reader {
        public <T> T a(tm<T> flag) {
            return flag.value;
        }
    }
}
