package com.fentevik.sbrowserlite.settings.fragment;

import android.os.Bundle;

import androidx.preference.PreferenceScreen;

import app.cache.ImageCache;

import com.fentevik.sbrowserlite.R;

/** Tab settings: where the tabs are shown, and whether they come back on the next start. */
public class TabsSettingsFragment extends AbstractSettingsFragment {
    public ImageCache userPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TabsSettingsFragment_MembersInjector.create(graph().sessionStore).injectMembers(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void addPreferences(PreferenceScreen screen) {
        switchPreference(ImageCache.TABS_IN_DRAWER, getString(R.string.tabs_in_drawer), userPreferences.getShowTabsInDrawer(),
                value -> userPreferences.setShowTabsInDrawer((Boolean) value));
        switchPreference(ImageCache.RESTORE_TABS, getString(R.string.restore_tabs), userPreferences.getRestoreTabsOnStartup(),
                value -> userPreferences.setRestoreTabsOnStartup((Boolean) value));
    }
}
