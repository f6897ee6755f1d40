/*
 * Pairs the download client with an io scheduler and a main scheduler, all final and set at
 * construction; it has no methods.
 */
package app.usecase;

import app.transfer.DownloadClient;
import io.reactivex.Scheduler;

public final class DownloadService {
    public final DownloadClient downloadClient;
    public final Scheduler ioScheduler;
    public final Scheduler mainScheduler;

    public DownloadService(DownloadClient downloadClient, Scheduler ioScheduler, Scheduler mainScheduler) {
        this.downloadClient = downloadClient;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }
}
