// Stand-in for the Google Mobile Ads AdRequest and its Builder.
package t6;

public class d_2 {
    public d_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
