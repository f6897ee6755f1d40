// Stand-in for the Google Mobile Ads InitializationStatus.
package x6;

public interface b_2 {
}
