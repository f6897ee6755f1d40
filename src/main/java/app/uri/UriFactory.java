package app.uri;

/** The type of Uri2's factory, which UriFactoryImpl implements. */
public interface UriFactory {
}
