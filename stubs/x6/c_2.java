// Stand-in for the Google Mobile Ads OnInitializationCompleteListener.
package x6;

public interface c_2 {
    void a(b_2 initializationStatus);
}
