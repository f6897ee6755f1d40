// Stand-in for androidx.appcompat's AppCompatActivity, built on the framework Activity: the
// toolbar is the framework action bar, and the activity keeps its fragments and view models.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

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

    /** A fragment tag in a layout: the fragment named by android:name is added in its place. */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        return fragmentManager.addFromLayout(attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name"),
                (ViewGroup) parent);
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
