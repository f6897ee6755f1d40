/*
 * Extends the support preference fragment so that onCreate puts a themed preference manager (an
 * l_2) into the parent's private field by reflection and then calls the subclass's
 * createPreferences. Activity results are pushed down the whole preference tree to every
 * ActivityResultCallback, and once the view exists each flagged switch is given its persisted
 * value again. A click on a preference that names a fragment goes to the callback fragment, then
 * to the activity, and otherwise opens that fragment here. Dialogs come from a_2, the
 * dialogFragments registry or the parent, and all of them share one tag that
 * onDisplayPreferenceDialog checks before it shows anything.
 */
package preference;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceFragmentCompat.OnPreferenceStartFragmentCallback;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.a_2;
import androidx.preference.l_2;

import com.fentevik.sbrowserlite.R;
import com.takisoft.preferencex.EditTextPreference;
import com.takisoft.preferencex.SwitchPreferenceCompat;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class PreferenceCompatFragment extends PreferenceFragmentCompat {
    /**
     * Set in the static block to the first field of the parent class whose type is
     * PreferenceManager, made accessible there; onCreate relies on it having been found.
     */
    public static Field preferenceManagerField;
    /**
     * Maps a preference class to the fragment class that onDisplayPreferenceDialog creates for it.
     * The lookup uses the exact runtime class, so a subclass of a registered class does not match.
     * Each fragment class needs an accessible no-argument constructor for newInstance.
     */
    public static HashMap<Class <? extends Preference>, Class <? extends Fragment>> dialogFragments
            = new HashMap<Class<? extends Preference>, Class<? extends Fragment>>();
    static {
        // Locate the parent's PreferenceManager field so it can be replaced reflectively
        for (Field field : PreferenceFragmentCompat.class.getDeclaredFields()) {
            // The loop stops at the first match, so any later field of the same type is not used.
            if (field.getType() == PreferenceManager.class) {
                preferenceManagerField = field;
                field.setAccessible(true);
                break;
            }
        }
    }
    /**
     * Gives the fragment the preference key as its only argument, under "key", and makes this
     * fragment its target. Does nothing when no fragment manager is available.
     */
    public void showDialogFragment(Fragment fragment, String key) {
        final FragmentManager manager = getFragmentManager();
        if (manager != null) {
            final Bundle args = new Bundle(1);
            args.putString("key", key);
            fragment.setArguments(args);
            fragment.setTargetFragment(this, 0);
            // A DialogFragment is passed to j with the manager and the shared dialog tag.
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).j(manager, "androidx.preference.PreferenceFragment.DIALOG");
            } else {
                // Any other fragment goes into a new BackStackRecord under the same tag, which
                // onDisplayPreferenceDialog checks before showing another.
                BackStackRecord transaction = new BackStackRecord(manager);
                transaction.f(0, fragment, "androidx.preference.PreferenceFragment.DIALOG", 1);
                transaction.d();
            }
        }
    }
    /**
     * Visits the tree depth-first. A group that also implements the callback gets the call before
     * its children are visited.
     */
    public void dispatchActivityResult(PreferenceGroup group, int requestCode, int resultCode, Intent data) {
        final int count = group.getPreferenceCount();
        for (int index = 0; index < count; index++) {
            final Preference preference = group.getPreference(index);
            if (preference instanceof ActivityResultCallback) {
                ((ActivityResultCallback) preference).onActivityResult(requestCode, resultCode, data);
            }

            if (preference instanceof PreferenceGroup) {
                dispatchActivityResult((PreferenceGroup) preference, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Only groups that are not switches are searched further. For a switch whose A flag is set,
     * the persisted value (false if none) is passed to e with persistence switched off, so any
     * persist call made on this preference during e is not stored. The earlier persistent setting
     * is restored afterwards.
     */
    public final void syncSwitchStates(PreferenceGroup group) {
        final int count = group.getPreferenceCount();
        for (int index = 0; index < count; index++) {
            final Preference preference = group.getPreference(index);
            if (preference instanceof SwitchPreferenceCompat) {
                final SwitchPreferenceCompat switchPreference = (SwitchPreferenceCompat) preference;
                if (switchPreference.A) {
                    final boolean persisted = switchPreference.getPersistedBoolean(false);
                    final boolean persistent = switchPreference.isPersistent();

                    switchPreference.setPersistent(false);
                    switchPreference.e(persisted);
                    switchPreference.setPersistent(persistent);
                }
            } else if (preference instanceof PreferenceGroup) {
                syncSwitchStates((PreferenceGroup) preference);
            }
        }
    }
    /**
     * Preferences are told about the result before the parent implementation runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        dispatchActivityResult(getPreferenceScreen(), requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent builds its own manager here; this method then replaces it.
        super.onCreate(savedInstanceState);

        final TypedValue tv = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.preferenceTheme, tv, true);
        int theme = tv.resourceId;

        // resourceId is 0 when the theme does not set preferenceTheme, so the default overlay is
        // used instead.
        if (theme == 0) {
            theme = R.style.PreferenceThemeOverlay;
        }

        final Context styledContext = new ContextThemeWrapper(getActivity(), theme);
        // This fragment is assigned to the new manager's j field before the manager is put in
        // place.
        final PreferenceManager manager = new l_2(styledContext);
        manager.j = this;

        try {
            // Overwrites the parent's private field so that the parent's own code works with this
            // manager. On IllegalAccessException only the stack trace is printed, and the parent's
            // manager stays in place.
            preferenceManagerField.set(this, manager);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // The root key is read from the parent's PREFERENCE_ROOT argument, or is null when there
        // are no arguments.
        createPreferences(
                savedInstanceState,
                getArguments() != null
                        ? getArguments().getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT")
                        : null);
    }

    /**
     * Left empty so that the call the parent makes from super.onCreate builds nothing; subclasses
     * build their screens in createPreferences.
     */
    @Deprecated
    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {}

    /**
     * Called at the end of onCreate, after the themed manager is in place; rootKey may be null.
     */
    public abstract void createPreferences(Bundle bundle, String rootKey);

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        final String tag = "androidx.preference.PreferenceFragment.DIALOG";
        if (requireFragmentManager().I(tag) == null) {
            // EditTextPreference is checked first, so it gets a_2 even when its class is also
            // registered in dialogFragments.
            if (preference instanceof EditTextPreference) {
                showDialogFragment(new a_2(), preference.getKey());
            } else if (dialogFragments.containsKey(preference.getClass())) {
                // If instantiation fails, only the stack trace is printed: no dialog appears and
                // the parent is not asked.
                try {
                    showDialogFragment(dialogFragments.get(preference.getClass()).newInstance(), preference.getKey());
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else {
                super.onDisplayPreferenceDialog(preference);
            }
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        boolean handled = false;

        String fragmentName;
        // When the preference names a fragment, handled is always true after this block, so only
        // preferences without a fragment reach the parent.
        if ((fragmentName = preference.getFragment()) != null) {
            handled = (getCallbackFragment() instanceof OnPreferenceStartFragmentCallback)
                    && ((OnPreferenceStartFragmentCallback) getCallbackFragment()).onPreferenceStartFragment(this, preference);

            if (!handled && (getActivity() instanceof OnPreferenceStartFragmentCallback)) {
                handled = ((OnPreferenceStartFragmentCallback) getActivity()).onPreferenceStartFragment(this, preference);
            }

            if (!handled) {
                final FragmentManager fm = requireFragmentManager();
                final Bundle extras = preference.getExtras();
                // The named fragment is built with the activity's class loader and is given the
                // preference extras and this fragment as its target.
                final Fragment fragment = fm.M().a(requireActivity().getClassLoader(), preference.getFragment());
                fragment.setArguments(extras);
                fragment.setTargetFragment(this, 0);
                final BackStackRecord transaction = new BackStackRecord(fm);
                transaction.f = android.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
                // The container id is taken from this fragment's view parent, and the preference
                // key is passed to c.
                transaction.g(((View) getView().getParent()).getId(), fragment);
                transaction.c(preference.getKey());
                transaction.d();
                handled = true;
            }
        }

        if (!handled) {
            handled = super.onPreferenceTreeClick(preference);
        }

        // onPreferenceClicked is reached only when the parent also reports the click as unhandled.
        if (!handled && preference instanceof ActivityResultCallback) {
            ((ActivityResultCallback) preference).onPreferenceClicked(this, preference);
        }
        return handled;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs once the view exists and starts from the root preference screen.
        syncSwitchStates(getPreferenceScreen());
    }
}
