// Stand-in for an ExoPlayer piece (as bundled in the Google Mobile Ads SDK): a format-changed event, handed to the holder's listener.
package events;

import app.ads.TaskHolder;
import app.ads.ReuseEvaluation;
import com.google.android.gms.internal.ads.zzkc;

public final class FormatTask implements Runnable {
    public final TaskHolder holder;
    public final zzkc format;
    public final ReuseEvaluation evaluation;

    public FormatTask(TaskHolder holder, zzkc format, ReuseEvaluation evaluation) {
        this.holder = holder;
        this.format = format;
        this.evaluation = evaluation;
    }

    public FormatTask(TaskHolder holder, zzkc format, ReuseEvaluation evaluation, Object unused) {
        this.holder = holder;
        this.format = format;
        this.evaluation = evaluation;
    }

    @Override
    public void run() {
        holder.reportLoad(format, evaluation);
    }
}
