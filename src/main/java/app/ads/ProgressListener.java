/*
 * Callback that receives byte-count progress and a final completion signal.
 */
package app.ads;

public interface ProgressListener {

  void onProgress(long bytesWritten);

  void onComplete();
}
