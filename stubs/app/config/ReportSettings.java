// Stand-in for ACRA's Configuration: one plug-in's settings, built from the Application's annotations.
package app.config;

public interface ReportSettings {
    boolean isEnabled();
}
