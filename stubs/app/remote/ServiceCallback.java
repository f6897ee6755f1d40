// Stand-in for a Firebase Measurement piece: the remote service's callback.
package app.remote;

public interface ServiceCallback {
}
