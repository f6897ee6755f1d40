// Stand-in for a Firebase Measurement piece: a listener handed over from the remote service.
package app.remote;

public interface RemoteListener {
}
