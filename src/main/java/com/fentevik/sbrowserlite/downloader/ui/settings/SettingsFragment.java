/*
 * Builds the downloader's settings list of five pages, each a row keyed by its page class's simple
 * name and titled from a string resource, and opens a chosen page by that key. createPreferences
 * must run first: it sets viewModel and adds the rows that openPreferenceScreen later looks up. On
 * large screens the page goes into this activity's detail container and its title is handed to
 * viewModel.detail. Otherwise PreferenceActivity is started with the key and title in its "config"
 * extra.
 */
package com.fentevik.sbrowserlite.downloader.ui.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import app.home.CallbackDispatcher;

import com.fentevik.sbrowserlite.R;

import p4.SettingsViewModel;
import preference.PreferenceCompatFragment;
import q4.AboutSettingsFragment;
import q4.AdvancedSettingsFragment;
import q4.BasicSettingsFragment;
import q4.DataSettingsFragment;
import q4.PrivacySettingsFragment;

/**
 * The list of settings pages on the downloader's settings screen. A page opens in
 * PreferenceActivity, or beside the list on large screens, where its title becomes the detail
 * title.
 */
public class SettingsFragment extends PreferenceCompatFragment {
    public SettingsViewModel viewModel;

    @Override
    public void createPreferences(Bundle bundle, String rootKey) {
        // Taken from the activity's ViewModelProvider, so the fragment shares one
        // SettingsViewModel with the activity and its other fragments.
        viewModel = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        screen.addPreference(page(BasicSettingsFragment.class, R.string.settings_basic));
        screen.addPreference(page(AdvancedSettingsFragment.class, R.string.settings_advanced));
        screen.addPreference(page(PrivacySettingsFragment.class, R.string.settings_privacy));
        screen.addPreference(page(DataSettingsFragment.class, R.string.settings_data));
        screen.addPreference(page(AboutSettingsFragment.class, R.string.settings_about));
        setPreferenceScreen(screen);
    }

    private Preference page(Class<?> type, int titleRes) {
        Preference preference = new Preference(requireContext());
        // openPreferenceScreen turns this key back into a class name by prefixing "q4.", so it
        // only works for page classes that stay in that package.
        preference.setKey(type.getSimpleName());
        preference.setTitle(titleRes);
        preference.setOnPreferenceClickListener(new CallbackDispatcher(this));
        return preference;
    }

    /** Opens the page whose fragment's simple name is the key. */
    public void openPreferenceScreen(String key) {
        // The key must be one page() set, so that findPreference finds the row whose title is
        // shown.
        String title = findPreference(key).getTitle().toString();
        if (getResources().getBoolean(R.bool.isLargeScreenDevice)) {
            BackStackRecord transaction = new BackStackRecord(requireFragmentManager());
            transaction.g(R.id.detail_fragment_container, requireFragmentManager().M()
                    .a(requireActivity().getClassLoader(), "q4." + key));
            transaction.d();
            viewModel.detail.j(title);
        } else {
            Intent intent = new Intent(requireContext(), PreferenceActivity.class);
            intent.putExtra("config", new PreferenceActivityConfig(key, title));
            startActivity(intent);
        }
    }
}
