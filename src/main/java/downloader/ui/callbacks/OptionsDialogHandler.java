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

import enums.SchemeEncodingMode;
import io.reactivex.functions.Consumer;
import ui.DialogBase;
import utils.Utils;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * One consumer for two sources, chosen by the id given to the constructor. Mode 0 receives
 * preference keys as Strings, and every other mode receives DialogBase.Event objects.
 */
public final class OptionsDialogHandler implements Consumer<Object> {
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
                String key = (String) object;
                int flag = DMainActivity.MODE;
                // Only the hide-menu-icon preference changes the options menu, so other keys are
                // ignored.
                if (key.equals(activity.getString(R.string.pref_key_browser_hide_menu_icon))) {
                    activity.invalidateOptionsMenu();
                }
                return;
            }
            default: {
                DMainActivity activity = this.activity;
                DialogBase.Event event = (DialogBase.Event) object;
                int flag = DMainActivity.MODE;
                Objects.requireNonNull(activity);
                String str = event.tag;
                // Events without a tag are dropped.
                if (str != null) {
                    if (str.equals("about_dialog")) {
                        // Type 1 opens the changelog link, and type 3 fills in the about dialog's
                        // views. Other types do nothing.
                        int i = SchemeEncodingMode.ordinalOf(event.type);
                        if (i == 1) {
                            Intent view_intent = new Intent("android.intent.action.VIEW");
                            view_intent.setData(Uri.parse(activity.getString(R.string.about_changelog_link)));
                            activity.startActivity(view_intent);

                        } else if (i == 3) {
                            androidx.fragment.app.l_2 fragment = activity.aboutDialog;
                            // When aboutDialog or its B is still null, there are no views to fill,
                            // so nothing happens.
                            if (fragment == null || fragment.B == null) {
                                return;
                            }
                            Dialog dialog = fragment.B;
                            TextView version = dialog.findViewById(R.id.about_version);
                            TextView linkify = dialog.findViewById(R.id.about_description);

                            String str_version = null;
                            Pattern p = Utils.PATTERN;
                            try {
                                PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                                str_version = packageInfo.versionName;
                            } catch (PackageManager.NameNotFoundException e) {
                            }
                            // If the package lookup fails, str_version stays null and the version
                            // view keeps whatever text it already had.
                            if (str_version != null) {
                                version.setText(str_version);
                            }
                            // Html.fromHtml together with LinkMovementMethod makes the links in
                            // the description tappable.
                            linkify.setText(Html.fromHtml(activity.getString(R.string.about_description)));
                            linkify.setMovementMethod(LinkMovementMethod.getInstance());

                        }
                    } else if (event.tag.equals("perm_denied_dialog")) {
                        int i = event.type;
                        // Every type except 4 calls f(false, false) on the dialog stored by
                        // StoragePermissionCallback. Type 2 also asks the launcher again for the
                        // same permission.
                        if (i != 4) {
                            activity.permDeniedDialog.f(false, false);
                        }
                        if (event.type == 2) {
                            activity.permissionLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE", null);
                        }
                    }
                }
                return;
            }
        }
    }
}
