// Stand-in for androidx.appcompat's AppCompatActivity, built on the framework Activity: the
// toolbar is the framework action bar, and the activity keeps its fragments and view models,
// and hands activity results to the callbacks registered for them.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppCompatActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    private final Map<String, ViewModel> viewModels = new HashMap<>();
    private final FragmentManager fragmentManager = new FragmentManager(this);
    private final List<ActivityResultLauncher> launchers = new ArrayList<>();

    @Override
    public Map<String, ViewModel> getViewModelStore() {
        return viewModels;
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    @Override
    public void onBackPressed() {
        if (!fragmentManager.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    /** Registers a callback for the result of an activity started through the returned launcher. */
    public ActivityResultLauncher registerForActivityResult(ActivityResultCallback<ActivityResult> callback) {
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, launchers.size() + 1, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityResultLauncher launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.callback.onActivityResult(new ActivityResult(resultCode, data));
            }
        }
    }
}
