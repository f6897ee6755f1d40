/*
 * Builds the tabs page: one switch seeded with the stored restore-tabs flag, each change cast to
 * Boolean and saved to UserPreferences.
 */
package com.fentevik.sbrowserlite.settings.fragment;

import android.os.Bundle;

import androidx.preference.PreferenceScreen;

import app.cache.UserPreferences;

import com.fentevik.sbrowserlite.R;

/** Tab settings: whether the tabs come back on the next start. */
public class TabsSettingsFragment extends AbstractSettingsFragment {
    public UserPreferences userPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate so userPreferences is set before the base class's
        // creation runs.
        TabsSettingsFragment_MembersInjector.create(graph().userPreferences).injectMembers(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void addPreferences(PreferenceScreen screen) {
        switchPreference(UserPreferences.RESTORE_TABS, getString(R.string.restore_tabs), userPreferences.getRestoreTabsOnStartup(),
                value -> userPreferences.setRestoreTabsOnStartup((Boolean) value));
    }
}
