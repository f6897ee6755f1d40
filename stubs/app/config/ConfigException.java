// Stand-in for ACRA's ACRAConfigurationException: a setting that is invalid.
package app.config;

public class ConfigException extends RuntimeException {
    public ConfigException(String message) {
        super(message);
    }
}
