// Stand-in for ACRA's ServicePluginLoader: the plug-ins of a type listed as Java services, those enabled for the configuration.
package plugin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import app.config.ReportConfig;

public final class PluginLoader implements Serializable {
    public <T> List<T> loadEnabled(ReportConfig config, Class<T> type) {
        List<T> plugins = new ArrayList<>();
        for (T plugin : ServiceLoader.load(type, getClass().getClassLoader())) {
            if (PluginDefaults.enabled(plugin, config)) {
                plugins.add(plugin);
            }
        }
        return plugins;
    }
}
