package com.fentevik.sbrowserlite.settings.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.PreferenceScreen;

/**
 * Apps settings: one switch for each installed app that opens web links, stored under the app's
 * package name; a link may be handed to the apps switched on.
 */
public class AppsSettingsFragment extends AbstractSettingsFragment {
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppsSettingsFragment_MembersInjector.create(graph().sharedPreferencesProvider).injectMembers(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void addPreferences(PreferenceScreen screen) {
        PackageManager packageManager = requireContext().getPackageManager();
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        for (ResolveInfo info : packageManager.queryIntentActivities(browse, PackageManager.MATCH_ALL)) {
            String packageName = info.activityInfo.packageName;
            if (packageName.equals(requireContext().getPackageName()) || screen.findPreference(packageName) != null) {
                continue;
            }
            switchPreference(packageName, info.loadLabel(packageManager), preferences.getBoolean(packageName, true),
                    value -> preferences.edit().putBoolean(packageName, (Boolean) value).apply());
        }
    }
}
