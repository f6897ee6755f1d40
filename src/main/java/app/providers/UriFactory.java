package app.providers;

/** Makes the URIs that AppServices hands out. */
public final class UriFactory {
}
