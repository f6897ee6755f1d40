package app.ads;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import app.jobs.MetricsUploadRunnable;
import logging.AdLog;

/**
 * Encodes video metrics and uploads them when reporting is enabled for this instance.
 */
public class MetricsReporter  {
  public final Map<String, String> entries = new HashMap<>();
  public final Executor executor;
  public final MetricsTransport sink;
  public final boolean enabled;
  public final MetricsEncoder encoder;

  /** Constructor that initializes all data members. */
  public MetricsReporter(Executor executor, MetricsTransport sink, MetricsEncoder encoder) {
    String experimentId = (String) MetricSamplingFlags.EXPERIMENT_ID.value();

    this.executor = executor;
    this.sink = sink;

    // An explicit override flag decides on its own; otherwise reporting is sampled at the
    // configured rate.
    if (FlagStore.INSTANCE.flags.get(AdFlags.METRICS_OVERRIDE_ENABLED)) {
      this.enabled = FlagStore.INSTANCE.flags.get(AdFlags.METRICS_OVERRIDE_VALUE);
    } else {
      this.enabled = SharedState.INSTANCE.random.nextFloat() <= (Double) MetricSamplingFlags.SAMPLING_RATE.value();
    }

    this.encoder = encoder;
  }

  /** Encodes the given metrics, uploads them if enabled and logs them. */
  public final void report(Map<String, String> map) {
    String data = encoder.encode(map);
    if (enabled) {
      executor.execute(new MetricsUploadRunnable(this, data));
    }
    AdLog.debug(data);
  }
}
