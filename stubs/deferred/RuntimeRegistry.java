// Stand-in for the class-initialisation marker of Firebase's component runtime (not on Maven Central): flags is read, never acted on.
package deferred;

public final class RuntimeRegistry {
    public static int flags;

    private RuntimeRegistry() {
    }
}
