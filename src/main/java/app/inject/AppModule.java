package app.inject;

/** The module whose provider methods the graph's merged factories run; it holds no state. */
public final class AppModule {
}
