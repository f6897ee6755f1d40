// Stand-in for Play Core's asset-pack settings (called config.AssetPackConfig here); the code calls none of its members.
package config;

public class AssetPackConfig {
}
