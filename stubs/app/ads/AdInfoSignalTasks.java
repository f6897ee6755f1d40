// Stand-in for a Google Mobile Ads SDK internal: the task gathering the advertising-ID signal; it reads no ID.
package app.ads;

import java.util.concurrent.Callable;

public final class AdInfoSignalTasks implements Callable<AdInfoSignal> {
    public static final AdInfoSignalTasks INSTANCE = new AdInfoSignalTasks();

    @Override
    public AdInfoSignal call() {
        return new AdInfoSignal();
    }
}
