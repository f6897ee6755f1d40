// Stand-in for Play services' ObjectWrapper: an object handed across a binder.
package wrapping;

public final class ObjectHandle {
    public final Object value;

    public ObjectHandle(Object value) {
        this.value = value;
    }
}
