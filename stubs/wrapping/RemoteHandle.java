// Stand-in for Play services' IObjectWrapper: a handle of a remote object.
package wrapping;

public interface RemoteHandle {
}
