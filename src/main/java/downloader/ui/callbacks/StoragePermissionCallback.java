/*
 * Handles the result of the storage write permission request. When the result is false and Android
 * reports that a rationale should be shown, it adds a PermissionDeniedDialog under the tag
 * perm_denied_dialog, unless one is already there. It also keeps the dialog in
 * activity.permDeniedDialog, which OptionsDialogHandler uses when that dialog reports events.
 */
package downloader.ui.callbacks;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;

import app.drawer.DrawerAdapter;
import com.fentevik.sbrowserlite.downloader.ui.main.DMainActivity;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import ui.PermissionDeniedDialog;

import java.util.Objects;

public final class StoragePermissionCallback implements ActivityResultCallback, SearchView.k_2, RecyclerViewExpandableItemManager.b_2, DrawerAdapter.ClickListener {

    public final DMainActivity activity;

      public StoragePermissionCallback(DMainActivity activity, int id) {
        this.activity = activity;
    }
    @Override
    public void onActivityResult(Object result) {
        DMainActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // A true result ends here; the dialog is only for a false one.
        if (((Boolean) result).booleanValue()) {
            return;
        }

        // Android returns false here in cases such as the user having chosen not to be asked
        // again, and then no dialog is shown.
        if (!activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            return;
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        // If fm.I already finds something under this tag, no second dialog is added.
        if (fm.I("perm_denied_dialog") != null) {
            return;
        }

        PermissionDeniedDialog dialog = new PermissionDeniedDialog();
        dialog.setArguments(new Bundle());

        // Stored before the transaction so that the field is set by the time the dialog's events
        // reach OptionsDialogHandler.
        activity.permDeniedDialog = dialog;

        androidx.fragment.app.b_2 ft = new androidx.fragment.app.b_2(fm);
        ft.f(0, dialog, "perm_denied_dialog", 1);
        ft.i();
    }
}
