/*
 * Hosts the browser's settings fragment in its container and passes activity results on to every
 * fragment the fragment manager holds.
 */
package com.fentevik.sbrowserlite.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import com.fentevik.sbrowserlite.R;

import settings.BrowserPreferenceFragment;

/** The browser's settings screen, that the browser menu's settings row opens. */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // After recreation the fragment manager restores the existing fragment, so one is placed
        // only when there is no saved state.
        if (savedInstanceState == null) {
            new BackStackRecord(getSupportFragmentManager()).g(R.id.settings_container, new BrowserPreferenceFragment()).d();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment gets every result whatever its request code, so a fragment must ignore
        // codes it did not ask for.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
