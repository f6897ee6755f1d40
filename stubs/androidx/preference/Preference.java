// Stand-in for androidx.preference's Preference: one row of a settings screen (title, summary),
// its value stored under its key in the manager's SharedPreferences.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Preference {
    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    private final Context context;
    private PreferenceManager manager;
    private String key;
    private String fragment;
    private CharSequence title;
    private CharSequence summary;
    private Bundle extras;
    private Object defaultValue;
    private boolean persistent = true;
    private OnPreferenceClickListener clickListener;
    private OnPreferenceChangeListener changeListener;
    private View row;

    public Preference(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public PreferenceManager getPreferenceManager() {
        return manager;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        // The row is rebound on every call, while the library notifies only when the title
        // actually differs.
        notifyChanged();
    }

    public void setTitle(int titleRes) {
        setTitle(context.getString(titleRes));
    }

    public CharSequence getSummary() {
        return summary;
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
        notifyChanged();
    }

    /**
     * Nothing in this stub sets a fragment, so this is always null; the library has a setter for
     * it.
     */
    public String getFragment() {
        return fragment;
    }

    public Bundle getExtras() {
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        clickListener = listener;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        changeListener = listener;
    }

    public boolean callChangeListener(Object newValue) {
        return changeListener == null || changeListener.onPreferenceChange(this, newValue);
    }

    public SharedPreferences getSharedPreferences() {
        return manager == null ? null : manager.getSharedPreferences();
    }

    protected boolean shouldPersist() {
        // An empty key counts as a key here, while the library treats an empty key as no key and
        // does not persist.
        return manager != null && persistent && key != null;
    }

    protected boolean persistString(String value) {
        if (!shouldPersist()) {
            return false;
        }
        getSharedPreferences().edit().putString(key, value).apply();
        return true;
    }

    protected String getPersistedString(String defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getString(key, defaultReturnValue) : defaultReturnValue;
    }

    protected boolean persistBoolean(boolean value) {
        if (!shouldPersist()) {
            return false;
        }
        getSharedPreferences().edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean getPersistedBoolean(boolean defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getBoolean(key, defaultReturnValue) : defaultReturnValue;
    }

    /** Called when the preference joins a screen: it reads its stored value here. */
    protected void onAttachedToHierarchy(PreferenceManager preferenceManager) {
        manager = preferenceManager;
        // The default is always passed, even when a value is already stored; the library passes
        // null when a value is stored and skips the call when nothing is stored and no default is
        // set.
        onSetInitialValue(defaultValue);
    }

    protected void onSetInitialValue(Object defaultValue) {}

    protected void onClick() {}

    public void performClick() {
        // A click always runs here, while the library first ignores clicks on disabled or
        // unselectable preferences.
        onClick();
        if (clickListener != null && clickListener.onPreferenceClick(this)) {
            return;
        }
        if (manager != null && manager.j != null) {
            manager.j.onPreferenceTreeClick(this);
        }
    }

    /** The row that shows this preference; a click on it is a click on the preference. */
    View createView(ViewGroup parent) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 24, 32, 24);
        TextView titleView = new TextView(context);
        titleView.setTextAppearance(android.R.style.TextAppearance_Material_Subhead);
        layout.addView(titleView);
        TextView summaryView = new TextView(context);
        summaryView.setAlpha(0.7f);
        layout.addView(summaryView);
        layout.setOnClickListener(v -> performClick());
        row = layout;
        onBindView(layout);
        return layout;
    }

    protected void onBindView(LinearLayout layout) {
        ((TextView) layout.getChildAt(0)).setText(title);
        TextView summaryView = (TextView) layout.getChildAt(1);
        summaryView.setText(summary);
        summaryView.setVisibility(summary == null || summary.length() == 0 ? View.GONE : View.VISIBLE);
    }

    protected void notifyChanged() {
        if (row != null) {
            onBindView((LinearLayout) row);
        }
    }
}
