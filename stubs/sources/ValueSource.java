// Stand-in for Firebase components' Provider (not on Maven Central): gives a value when asked.
package sources;

public interface ValueSource {
    Object get();
}
