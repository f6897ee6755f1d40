// Stand-in for a Google Mobile Ads SDK internal: the native ad JS bridge and its messenger.
package app.ads;

import java.util.Map;

public final class NativeJsBridge {
    public final Messenger messenger;

    public NativeJsBridge(Messenger messenger) {
        this.messenger = messenger;
    }

    public interface Messenger {
        void send(String function, Map<String, String> params);
    }
}
