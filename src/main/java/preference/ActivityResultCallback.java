/*
 * Implemented by preferences that PreferenceCompatFragment sends activity results and clicks the
 * fragment left unhandled.
 */
package preference;

import android.content.Intent;

import androidx.preference.Preference;

public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onPreferenceClicked(PreferenceCompatFragment fragment, Preference preference);
}
