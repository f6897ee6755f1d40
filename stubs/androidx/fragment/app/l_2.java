// Stand-in for androidx.fragment's DialogFragment under a short name: B = the dialog shown,
// f(allowStateLoss, fromOnDismiss) = dismiss.
package androidx.fragment.app;

import android.app.Dialog;

public class l_2 extends DialogFragment {
    public Dialog B;

    @Override
    void showDialog() {
        super.showDialog();
        B = dialog;
    }

    public void f(boolean allowStateLoss, boolean fromOnDismiss) {
        dismiss();
    }
}
