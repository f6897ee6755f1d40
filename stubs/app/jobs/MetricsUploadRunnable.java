// Stand-in for a Google Mobile Ads SDK internal: the upload of encoded metrics; no metric is sent.
package app.jobs;

import app.ads.MetricsReporter;

public final class MetricsUploadRunnable implements Runnable {
    public final MetricsReporter reporter;
    public final String data;

    public MetricsUploadRunnable(MetricsReporter reporter, String data) {
        this.reporter = reporter;
        this.data = data;
    }

    @Override
    public void run() {
        // the transport stand-in sends nothing
    }
}
