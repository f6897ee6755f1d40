// Stand-in for a Google Mobile Ads SDK internal: state shared across the SDK, here its random source.
package app.ads;

import java.util.Random;

public final class SharedState {
    public static final SharedState INSTANCE = new SharedState();

    public final Random random = new Random();
}
