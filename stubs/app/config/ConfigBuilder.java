// Stand-in for ACRA's ConfigurationBuilder.
package app.config;

public interface ConfigBuilder {
    ReportSettings build();
}
