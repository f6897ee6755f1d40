// Stand-in for androidx.fragment's DialogFragment: j = show(manager, tag); the dialog from
// onCreateDialog is shown with the fragment's view, and dismissing it removes the fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

public class DialogFragment extends Fragment {
    public Dialog dialog;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public void j(FragmentManager manager, String tag) {
        BackStackRecord transaction = new BackStackRecord(manager);
        transaction.f(0, this, tag, 1);
        transaction.d();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The dialog shows the view of onCreateView, when there is one. */
    void showDialog() {
        dialog = onCreateDialog(null);
        View content = onCreateView(LayoutInflater.from(dialog.getContext()), null, null);
        if (content != null) {
            view = content;
            dialog.setContentView(content);
            onViewCreated(content, null);
        }
        dialog.setOnDismissListener(d -> manager.hide(this));
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
