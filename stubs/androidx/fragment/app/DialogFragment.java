// Stand-in for androidx.fragment's DialogFragment: j = show(manager, tag); the dialog from
// onCreateDialog is shown, and dismissing it removes the fragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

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

    void showDialog() {
        dialog = onCreateDialog(null);
        dialog.setOnDismissListener(d -> manager.hide(this));
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
