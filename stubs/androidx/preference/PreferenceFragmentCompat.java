// Stand-in for androidx.preference's PreferenceFragmentCompat: shows its PreferenceScreen as a
// scrolling list of rows; a row click goes to the preference, then to onPreferenceTreeClick.
package androidx.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

public abstract class PreferenceFragmentCompat extends Fragment {
    public interface OnPreferenceStartFragmentCallback {
        boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref);
    }

    private PreferenceManager preferenceManager;
    private PreferenceScreen preferenceScreen;
    private LinearLayout list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PreferenceManager(requireContext());
        preferenceManager.j = this;
        onCreatePreferences(savedInstanceState, getArguments() != null
                ? getArguments().getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT") : null);
    }

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(requireContext());
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        if (preferenceScreen != null) {
            addRows(preferenceScreen);
        }
        return scrollView;
    }

    private void addRows(PreferenceGroup group) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            list.addView(preference.createView(list));
            if (preference instanceof PreferenceGroup) {
                addRows((PreferenceGroup) preference);
            }
        }
    }

    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    public PreferenceScreen getPreferenceScreen() {
        return preferenceScreen;
    }

    public void setPreferenceScreen(PreferenceScreen screen) {
        preferenceScreen = screen;
        if (list != null) {
            list.removeAllViews();
            addRows(screen);
        }
    }

    public <T extends Preference> T findPreference(CharSequence key) {
        return preferenceScreen == null ? null : preferenceScreen.findPreference(key);
    }

    public boolean onPreferenceTreeClick(Preference preference) {
        // This always returns false, while the library opens the preference's fragment through
        // onPreferenceStartFragment when one is set.
        return false;
    }

    public void onDisplayPreferenceDialog(Preference preference) {
        // This throws for every preference, while the library shows its own dialogs for
        // EditTextPreference and the list preferences before throwing for other types.
        throw new IllegalArgumentException("Cannot display dialog for an unknown Preference type: "
                + preference.getClass().getSimpleName());
    }

    public Fragment getCallbackFragment() {
        return null;
    }
}
