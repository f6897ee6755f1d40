/*
 * Error-code exception that keeps the failing request and takes its message from request.r.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzbdd;

public final class AdRequestException extends ErrorCodeException {
  public final zzbdd request;

  public AdRequestException(int errorCode, zzbdd request) {
    super(errorCode, request.r);
    this.request = request;
  }
}
