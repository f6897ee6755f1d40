package ui;

import android.app.Dialog;
import android.os.Bundle;

import com.fentevik.sbrowserlite.R;

/**
 * Tells why the download manager needs the storage permission and offers to ask for it again.
 */
public class PermissionDeniedDialog extends DialogBase {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        args.putString(KEY_TITLE, getString(R.string.perm_denied_title));
        args.putString(KEY_MESSAGE, getString(R.string.perm_denied_warning));
        args.putString(KEY_POSITIVE, getString(R.string.yes));
        args.putString(KEY_NEGATIVE, getString(R.string.no));
        return super.onCreateDialog(savedInstanceState);
    }
}
