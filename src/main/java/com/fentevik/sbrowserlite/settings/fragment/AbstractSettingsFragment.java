package com.fentevik.sbrowserlite.settings.fragment;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.fentevik.sbrowserlite.R;

import app.home.CallbackDispatcher;
import app.home.DispatchCallback;
import app.inject.AppGraphImpl;
import app.ui.Injector;
import callbacks.Callback;
import io.reactivex.functions.Action;
import io.reactivex.Completable;
import io.reactivex.Scheduler;

/**
 * The settings screens' base: each screen adds its rows in addPreferences, and a row hands its new
 * value, or its summary updater, to the Callback it was made with.
 */
public abstract class AbstractSettingsFragment extends PreferenceFragmentCompat {

    protected abstract void addPreferences(PreferenceScreen screen);

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        setPreferenceScreen(screen);
        addPreferences(screen);
    }

    protected AppGraphImpl graph() {
        return (AppGraphImpl) Injector.component(requireContext());
    }

    /** A switch that shows checked and hands each new state to onCheckChange; the callback stores it. */
    protected void switchPreference(String key, CharSequence title, boolean checked, Callback onCheckChange) {
        SwitchPreferenceCompat preference = new SwitchPreferenceCompat(requireContext());
        preference.setPersistent(false);
        preference.setKey(key);
        preference.setTitle(title);
        getPreferenceScreen().addPreference(preference);
        preference.setChecked(checked);
        preference.setOnPreferenceChangeListener(new CallbackDispatcher(onCheckChange));
    }

    /** A row showing summary, whose click hands onClick an updater for that summary. */
    protected Preference clickableDynamicPreference(String key, int title, String summary, Callback onClick) {
        Preference preference = new Preference(requireContext());
        preference.setKey(key);
        preference.setTitle(title);
        preference.setSummary(summary);
        getPreferenceScreen().addPreference(preference);
        SummaryUpdater updater = new SummaryUpdater(preference);
        preference.setOnPreferenceClickListener(new DispatchCallback(onClick, updater));
        return preference;
    }

    /** A row that asks first and, on yes, runs clear on scheduler: it empties a list for good. */
    protected void clearingPreference(String key, int title, Scheduler scheduler, Action clear) {
        clickableDynamicPreference(key, title, null, updater -> new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(R.string.message_cannot_undo)
                .setPositiveButton(R.string.yes, (dialog, which) -> Completable.fromAction(clear).subscribeOn(scheduler).subscribe(() -> { }, error -> { }))
                .setNegativeButton(R.string.no, null)
                .show());
    }

    public static boolean handlePreferenceChange(Callback callback, Preference preference, Object value) {
        callback.invoke(value);
        return true;
    }

    public static boolean onSummaryPreferenceClick(Callback callback, SummaryUpdater updater, Preference preference) {
        callback.invoke(updater);
        return true;
    }
}
