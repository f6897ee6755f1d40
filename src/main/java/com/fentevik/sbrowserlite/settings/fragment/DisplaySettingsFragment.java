/*
 * Builds the display page: a full-screen switch written straight to UserPreferences, and a text
 * size row whose click opens a single-choice dialog that stores the picked size and rewrites the
 * row's summary.
 */
package com.fentevik.sbrowserlite.settings.fragment;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.preference.PreferenceScreen;

import app.cache.UserPreferences;

import com.fentevik.sbrowserlite.R;

/** Display settings: full screen, and the pages' text size. */
public class DisplaySettingsFragment extends AbstractSettingsFragment {
    /**
     * Percent choices, in dialog order; a picked index is looked up here and in the labels alike.
     */
    private static final int[] TEXT_SIZES = {50, 75, 100, 125, 150, 200};

    public UserPreferences userPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DisplaySettingsFragment_MembersInjector.create(graph().userPreferences).injectMembers(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void addPreferences(PreferenceScreen screen) {
        switchPreference(UserPreferences.FULL_SCREEN, getString(R.string.fullscreen), userPreferences.getFullScreenEnabled(),
                value -> userPreferences.setFullScreenEnabled((Boolean) value));
        // The summary is the stored size plus a percent sign, e.g. 125 shows as 125%.
        clickableDynamicPreference(UserPreferences.TEXT_SIZE, R.string.title_text_size, userPreferences.getTextSize() + "%",
                updater -> showTextSizePicker((SummaryUpdater) updater));
    }

    private void showTextSizePicker(SummaryUpdater updater) {
        String[] labels = new String[TEXT_SIZES.length];
        // A stored size not in TEXT_SIZES, say 110, leaves the first entry (50%) checked.
        int checked = 0;
        for (int i = 0; i < TEXT_SIZES.length; i++) {
            labels[i] = TEXT_SIZES[i] + "%";
            if (TEXT_SIZES[i] == userPreferences.getTextSize()) {
                checked = i;
            }
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.title_text_size)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    userPreferences.setTextSize(TEXT_SIZES[which]);
                    updater.updateSummary(labels[which]);
                    // Dismissing right after a pick makes one tap both save and close.
                    dialog.dismiss();
                })
                .show();
    }
}
