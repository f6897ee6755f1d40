/*
 * Wraps a video control binder so that every failure, checked or unchecked and including Errors,
 * surfaces as an AdapterCallException carrying the original throwable as its cause.
 */
package app.ads;

public final class VideoControllerWrapper {
  public final VideoControlBinder controller;

  public VideoControllerWrapper(VideoControlBinder controller) {
    this.controller = controller;
  }

  public final void setMuted(boolean muted) throws AdapterCallException {
    try {
      this.controller.setMuted(muted);
    } catch (Throwable t) {
      throw new AdapterCallException(t);
    }
  }

  /**
   * When nothing is thrown, the controller's answer is returned unchanged.
   */
  public final boolean isMuted() throws AdapterCallException {
    try {
      return this.controller.isMuted();
    } catch (Throwable t) {
      throw new AdapterCallException(t);
    }
  }
}
