// Stand-in for the Google Mobile Ads SDK's session id source: whether session ids are off.
package app.session;

public interface SessionIdProvider {
    boolean isDisabled();
}
