// Stand-in for a Firebase Measurement piece: the task that ends a session when it times out.
package app.measurement;

public interface SessionTimeoutTask extends Runnable {
}
