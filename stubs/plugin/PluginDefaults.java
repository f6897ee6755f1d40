// Stand-in for ACRA's Plugin default: a plug-in is enabled unless it says otherwise.
package plugin;

import app.config.ReportConfig;

public final class PluginDefaults {
    private PluginDefaults() {
    }

    public static boolean enabled(Object plugin, ReportConfig config) {
        return true;
    }
}
