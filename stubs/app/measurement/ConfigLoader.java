// Stand-in for a Firebase Measurement piece: loads the measurement config of an app.
package app.measurement;

public interface ConfigLoader {
}
