// Stand-in for a Google Mobile Ads SDK internal: the SDK bridge of one holder role.
package app.ads;

public interface SdkBridge {
}
