/*
 * Handles two kinds of callbacks for the downloads activity, picked by the mode given at
 * construction. In mode 0 the object is a preference key string, and a change to the
 * hide-menu-icon key rebuilds the options menu. In any other mode the object is a
 * DialogBase.Event. Only events tagged about_dialog or perm_denied_dialog act, on the about
 * dialog's button and views or on the permission-denied dialog the activity holds.
 */
package downloader.ui.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.ui.main.DMainActivity;

import enums.EnumOrdinals;
import io.reactivex.functions.Consumer;
import ui.DialogBase;

import java.util.Objects;

public final class OptionsDialogHandler implements Consumer<Object> {
    /**
     * Picks the branch in accept: 0 means preference keys, and any other value means dialog
     * events.
     */
    public final int mode;
    public final DMainActivity activity;

      public OptionsDialogHandler(DMainActivity activity, int id) {
        mode = id;
        this.activity = activity;
    }
    @Override
    public final void accept(Object object) {
        switch (mode) {
            case 0: {
                DMainActivity activity = this.activity;
                // Cast without a check, so in mode 0 any object that is not a String throws
                // ClassCastException.
                String key = (String) object;
                if (key.equals(activity.getString(R.string.pref_key_browser_hide_menu_icon))) {
                    activity.invalidateOptionsMenu();
                }
                return;
            }
            default: {
                DMainActivity activity = this.activity;
                // Likewise, in the other modes any object that is not a DialogBase.Event throws
                // here.
                DialogBase.Event event = (DialogBase.Event) object;
                Objects.requireNonNull(activity);
                String tag = event.tag;
                // An event without a tag does nothing.
                if (tag != null) {
                    if (tag.equals("about_dialog")) {
                        // Ordinal 1 (the positive button) opens the changelog link, and ordinal 3
                        // (the dialog shown) fills in the about dialog's views. Others do nothing.
                        int ordinal = EnumOrdinals.ordinalOf(event.type);
                        if (ordinal == 1) {
                            Intent viewIntent = new Intent("android.intent.action.VIEW");
                            viewIntent.setData(Uri.parse(activity.getString(R.string.about_changelog_link)));
                            activity.startActivity(viewIntent);

                        } else if (ordinal == 3) {
                            androidx.fragment.app.l_2 fragment = activity.aboutDialog;
                            // Returns when the about dialog was never created or its B field is
                            // null, since the views below are looked up through B.
                            if (fragment == null || fragment.B == null) {
                                return;
                            }
                            Dialog dialog = fragment.B;
                            TextView version = dialog.findViewById(R.id.about_version);
                            TextView description = dialog.findViewById(R.id.about_description);

                            String versionName = null;
                            try {
                                // Flag 0 asks for the basic package info, which is enough to read
                                // versionName.
                                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                                versionName = packageInfo.versionName;
                            } catch (PackageManager.NameNotFoundException e) {
                            }
                            // If the package lookup fails, versionName stays null and the version
                            // view keeps whatever text it already had.
                            if (versionName != null) {
                                version.setText(versionName);
                            }
                            // fromHtml turns the markup in the string resource into styled text,
                            // and LinkMovementMethod makes its links respond to taps.
                            description.setText(Html.fromHtml(activity.getString(R.string.about_description)));
                            description.setMovementMethod(LinkMovementMethod.getInstance());

                        }
                    } else if (event.tag.equals("perm_denied_dialog")) {
                        int type = event.type;
                        // Every type except DIALOG_SHOWN calls f(false, false) on the dialog stored
                        // by StoragePermissionCallback. POSITIVE_BUTTON_CLICKED also asks the
                        // launcher again for the same permission.
                        if (type != DialogBase.DIALOG_SHOWN) {
                            activity.permDeniedDialog.f(false, false);
                        }
                        if (event.type == DialogBase.POSITIVE_BUTTON_CLICKED) {
                            activity.permissionLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE", null);
                        }
                    }
                }
                return;
            }
        }
    }
}
