/*
 * Builds the content control page: one switch whose starting state is the stored ad-block flag and
 * whose every change is written back to UserPreferences.
 */
package com.fentevik.sbrowserlite.settings.fragment;

import android.os.Bundle;

import androidx.preference.PreferenceScreen;

import app.cache.UserPreferences;
import p2.AbpBlocker;
import p2.AbpListUpdater;

import com.fentevik.sbrowserlite.R;

/** Content control: whether the ad blocker blocks; the blocker reads the setting on each request. */
public class ContentControlSettingsFragment extends AbstractSettingsFragment {
    public UserPreferences userPreferences;
    public AbpListUpdater abpListUpdater;
    public AbpBlocker abpBlocker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fills the public fields before super.onCreate runs; the list updater comes from a
        // constructor reference rather than from the graph.
        ContentControlSettingsFragment_MembersInjector.create(graph().userPreferences, AbpListUpdater::new, graph().abpBlocker)
                .injectMembers(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void addPreferences(PreferenceScreen screen) {
        // The change value is cast to Boolean, as a switch reports one.
        switchPreference(UserPreferences.AD_BLOCK, getString(R.string.block_ads), userPreferences.getAdBlockEnabled(),
                value -> userPreferences.setAdBlockEnabled((Boolean) value));
    }
}
