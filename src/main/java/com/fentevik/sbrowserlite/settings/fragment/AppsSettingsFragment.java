package com.fentevik.sbrowserlite.settings.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceScreen;

/** Apps settings: an empty page, as the browser reads none of the shared preferences it gets for apps. */
public class AppsSettingsFragment extends AbstractSettingsFragment {
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppsSettingsFragment_MembersInjector.create(graph().sharedPreferencesProvider).injectMembers(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void addPreferences(PreferenceScreen screen) {
    }
}
