// Stand-in for a Google Mobile Ads SDK internal: a loaded result handed to ResultHandler.
package app.ads;

public class LoadResult {
}
