// Stand-in for androidx.fragment's FragmentManager: the fragments of one activity, their views in
// the containers named by id, and the back stack. I = findFragmentByTag, M = getFragmentFactory.
package androidx.fragment.app;

import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final AppCompatActivity activity;
    final List<Fragment> added = new ArrayList<>();
    final List<BackStackRecord> backStack = new ArrayList<>();
    private final FragmentFactory factory = new FragmentFactory();
    private final SparseArray<ResultReceiver> pendingResults = new SparseArray<>();
    private int nextRequestCode = 1;

    interface ResultReceiver {
        void onResult(int resultCode, Intent data);
    }

    public FragmentManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    public Fragment I(String tag) {
        for (Fragment fragment : added) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public FragmentFactory M() {
        return factory;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    /** Pops the last transaction put on the back stack; false when there is none. */
    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.remove(backStack.size() - 1).undo();
        return true;
    }

    void launch(Intent intent, ResultReceiver receiver) {
        int requestCode = nextRequestCode++;
        pendingResults.put(requestCode, receiver);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Hands an activity result to the request that started it; false when none did. */
    public boolean dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        ResultReceiver receiver = pendingResults.get(requestCode);
        if (receiver == null) {
            return false;
        }
        pendingResults.remove(requestCode);
        receiver.onResult(resultCode, data);
        return true;
    }

    void add(Fragment fragment, int containerId, String tag) {
        fragment.containerId = containerId;
        fragment.tag = tag;
        create(fragment);
        if (containerId != 0) {
            ViewGroup container = activity.findViewById(containerId);
            View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
            if (view != null) {
                fragment.view = view;
                container.addView(view);
                fragment.onViewCreated(view, null);
            }
        }
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).showDialog();
        }
    }

    /** The fragment of a layout's fragment tag: its view takes the tag's place in the parent. */
    public View addFromLayout(String className, ViewGroup parent) {
        Fragment fragment = factory.a(activity.getClassLoader(), className);
        create(fragment);
        fragment.view = fragment.onCreateView(LayoutInflater.from(activity), parent, null);
        fragment.onViewCreated(fragment.view, null);
        return fragment.view;
    }

    private void create(Fragment fragment) {
        fragment.manager = this;
        added.add(fragment);
        fragment.onAttach(activity);
        fragment.onCreate(null);
    }

    /** Takes the fragment's view out of its container; the fragment object stays as it is. */
    void hide(Fragment fragment) {
        added.remove(fragment);
        if (fragment.view != null && fragment.view.getParent() != null) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
    }

    /** Puts back a fragment that hide took away, with the view it had. */
    void show(Fragment fragment) {
        added.add(fragment);
        if (fragment.view != null) {
            ((ViewGroup) activity.findViewById(fragment.containerId)).addView(fragment.view);
        }
    }
}
