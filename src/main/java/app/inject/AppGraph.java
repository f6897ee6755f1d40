package app.inject;

/** The app's object graph, made once by the Application. */
public interface AppGraph {
}
