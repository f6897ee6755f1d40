package w3;

import java.util.Deque;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * Downloads that wait for a free slot, first added first run.
 */
public class DownloadQueue {
    public final Deque<UUID> pending = new ConcurrentLinkedDeque<>();
}
