// Stand-in for androidx.appcompat's AppCompatActivity, built on the framework Activity: the
// toolbar is the framework action bar, and the activity keeps its fragments and view models.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.HashMap;
import java.util.Map;

public class AppCompatActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    private final Map<String, ViewModel> viewModels = new HashMap<>();
    private final FragmentManager fragmentManager = new FragmentManager(this);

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!fragmentManager.dispatchActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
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
}
