// Stand-in for the Google Mobile Ads flag definitions of metrics sampling: no experiment, nothing sampled.
package app.ads;

import com.google.android.gms.internal.ads.l_2;

public final class MetricSamplingFlags {
    public static final l_2<String> EXPERIMENT_ID = l_2.b("gads:video:metric_experiment_id", "");
    public static final l_2<Double> SAMPLING_RATE = l_2.b("gads:video:metric_frequency", 0.0);

    private MetricSamplingFlags() {
    }
}
