// Stand-in for a Firebase Measurement piece: registers a remote listener and gives back the registry.
package app.remote;

import app.registry.ListenerRegistry;

public interface EventRegistrar {
    ListenerRegistry register(RemoteListener listener);
}
