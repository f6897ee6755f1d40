package x3;

import java.util.UUID;

/**
 * Tells the engine that a download has stopped running, and how.
 */
public class DownloadStateEvent {
    public enum State { FINISHED, PAUSED, STOPPED }

    public final UUID id;
    public final State state;

    public DownloadStateEvent(UUID id, State state) {
        this.id = id;
        this.state = state;
    }
}
