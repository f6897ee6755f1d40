package app.inject;

/** Marker handed to the graph's constructor; the graph does not read it. */
public final class GraphMarker {
}
