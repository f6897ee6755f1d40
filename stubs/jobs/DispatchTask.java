// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): an error event, handed to the holder's listener, or a decoder-released event.
package jobs;

import app.ads.TaskHolder;

public final class DispatchTask implements Runnable {
    public final TaskHolder holder;
    public final Exception error;
    public final String decoderName;

    public DispatchTask(TaskHolder holder, Exception error) {
        this.holder = holder;
        this.error = error;
        this.decoderName = null;
    }

    public DispatchTask(TaskHolder holder, Exception error, Object unused) {
        this.holder = holder;
        this.error = error;
        this.decoderName = null;
    }

    public DispatchTask(TaskHolder holder, String decoderName) {
        this.holder = holder;
        this.decoderName = decoderName;
        this.error = null;
    }

    @Override
    public void run() {
        if (decoderName == null) {
            holder.reportError(error);
        }
    }
}
