package app.ads;

/**
 * Checked exception carrying an integer error code; the message-and-cause constructor always sets
 * the code to 1.
 */
public class ErrorCodeException extends Exception {
  public final int errorCode;

  public ErrorCodeException(int errorCode) {
    super();
    this.errorCode = errorCode;
  }

  public ErrorCodeException(int errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }

  public ErrorCodeException(String message, Throwable cause) {
    super(message, cause);
    this.errorCode = 1;
  }
}
