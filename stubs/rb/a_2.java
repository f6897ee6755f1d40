// Stand-in for Dagger's provider type under a short name: javax.inject.Provider via dagger.internal.Provider.
package rb;

public interface a_2<T> extends dagger.internal.Provider<T> {
}
