// Stand-in for androidx.webkit's internal WebView feature: a feature name and whether this device has it.
package features;

public interface Feature {
    String getName();

    boolean isEnabled();
}
