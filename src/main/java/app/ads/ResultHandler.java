/*
 * Deprecated callback for status codes with a completion flag, and for loaded results.
 */
package app.ads;

@Deprecated
public interface ResultHandler {
  void onStatus(int status, boolean complete);

  void onLoaded(LoadResult result);
}
