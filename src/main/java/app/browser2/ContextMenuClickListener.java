package app.browser2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fentevik.sbrowserlite.R;

import app.browser.listeners.ContextMenuDialogFragment;
import app.download.DownloadStartListener;
import sharing.ShareIntents;

/** The rows of the link menu: share the link, download it or copy it; each row then closes the menu. */
public final class ContextMenuClickListener implements View.OnClickListener {
    public final ContextMenuDialogFragment fragment;

    public ContextMenuClickListener(ContextMenuDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppCompatActivity activity = fragment.activity;
        String url = fragment.getArguments().getString("url");
        int id = view.getId();
        if (id == R.id.share) {
            activity.startActivity(Intent.createChooser(ShareIntents.forText(url), activity.getString(R.string.action_share)));
        } else if (id == R.id.download_from_link) {
            // The same flow as a download that a page starts.
            new DownloadStartListener(activity).onDownloadStart(url, "", "", "", 0);
        } else if (id == R.id.copy_link) {
            ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
            clipboard.setPrimaryClip(ClipData.newPlainText(url, url));
            Toast.makeText(activity, R.string.link_copied, Toast.LENGTH_SHORT).show();
        }
        fragment.dismiss();
    }
}
