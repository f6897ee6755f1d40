/*
 * Declares the video metric reporting flag under its key, created with the value false.
 */
package app.ads;

/**
 * Flags for video metric reporting.
 */
public final class VideoMetricFlags {
  public static final com.google.android.gms.internal.ads.l_2<Boolean> METRIC_REPORTING_ENABLED =
      com.google.android.gms.internal.ads.l_2.b("gads:video:metric_reporting_enabled", false);
}
