// Stand-in for Play Core's internal provider interface (renamed package oblanex): b() gives the provided value.
package oblanex;

public interface Provider2 {
    Object b();
}
