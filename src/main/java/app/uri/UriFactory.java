package app.uri;

/** The type of ComponentUri's factory, which UriFactoryImpl implements. */
public interface UriFactory {
}
