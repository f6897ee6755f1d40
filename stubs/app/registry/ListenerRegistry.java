// Stand-in for a Firebase Measurement piece: the registered remote listeners, by name.
package app.registry;

import java.util.HashMap;
import java.util.Map;

import app.remote.RemoteListener;

public final class ListenerRegistry {
    public final Map<String, RemoteListener> listeners = new HashMap<>();

    public void put(String name, RemoteListener listener) {
        listeners.put(name, listener);
    }
}
