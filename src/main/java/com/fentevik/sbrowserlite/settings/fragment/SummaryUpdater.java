package com.fentevik.sbrowserlite.settings.fragment;

import androidx.preference.Preference;

/** Lets a row's click handler show the value it chose as the row's summary. */
public final class SummaryUpdater {
    public final Preference preference;

    public SummaryUpdater(Preference preference) {
        this.preference = preference;
    }

    public void updateSummary(String text) {
        preference.setSummary(text);
    }
}
