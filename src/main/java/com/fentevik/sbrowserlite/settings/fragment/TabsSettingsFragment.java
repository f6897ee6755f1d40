package com.fentevik.sbrowserlite.settings.fragment;

import android.os.Bundle;

import androidx.preference.PreferenceScreen;

import app.cache.ImageCache;

import com.fentevik.sbrowserlite.R;

/** Tab settings: whether the tabs come back on the next start. */
public class TabsSettingsFragment extends AbstractSettingsFragment {
    public ImageCache userPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TabsSettingsFragment_MembersInjector.create(graph().sessionStore).injectMembers(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void addPreferences(PreferenceScreen screen) {
        switchPreference(ImageCache.RESTORE_TABS, getString(R.string.restore_tabs), userPreferences.getRestoreTabsOnStartup(),
                value -> userPreferences.setRestoreTabsOnStartup((Boolean) value));
    }
}
