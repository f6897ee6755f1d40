package app.usecase;

import app.transfer.DownloadClient;
import ra.q_2;

public final class DownloadService {
    public final DownloadClient downloadClient;
    public final q_2 ioScheduler;
    public final q_2 mainScheduler;

    public DownloadService(DownloadClient downloadClient, q_2 ioScheduler, q_2 mainScheduler) {
        this.downloadClient = downloadClient;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }
}
