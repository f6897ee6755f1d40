// Stand-in for androidx.fragment's Fragment: run by the FragmentManager of its AppCompatActivity.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

public class Fragment {
    FragmentManager manager;
    String tag;
    int containerId;
    View view;
    private Bundle arguments;
    private Fragment target;

    public void setArguments(Bundle args) {
        // Never throws; androidx refuses new arguments once the fragment is added and its state is
        // saved.
        arguments = args;
    }

    public final String getTag() {
        return tag;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public void setTargetFragment(Fragment fragment, int requestCode) {
        // requestCode is dropped; androidx keeps it for getTargetRequestCode.
        target = fragment;
    }

    public final Fragment getTargetFragment() {
        return target;
    }

    public final FragmentManager getFragmentManager() {
        return manager;
    }

    public final FragmentManager requireFragmentManager() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    public final AppCompatActivity getActivity() {
        return manager == null ? null : manager.activity;
    }

    public final AppCompatActivity requireActivity() {
        if (getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return getActivity();
    }

    public Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public View getView() {
        return view;
    }

    public void onAttach(Context context) {}

    public void onCreate(Bundle savedInstanceState) {}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    /** The launcher starts the contract's Intent; the activity's result goes to the callback. */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // Works at any time and needs the manager only at launch; androidx throws when a fragment
        // already past creation registers.
        return new ActivityResultLauncher<I>() {
            @Override
            public void a(I input, Object options) {
                requireFragmentManager().launch(contract.createIntent(requireContext(), input),
                        (resultCode, data) -> callback.onActivityResult(contract.parseResult(resultCode, data)));
            }
        };
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }
}
