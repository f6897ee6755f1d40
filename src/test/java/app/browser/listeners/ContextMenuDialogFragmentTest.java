/*
 * Drives ContextMenuDialogFragment's link menu without showing it in a fragment manager. Setup
 * gives the fragment a "url" argument and the activity, then builds its view by calling
 * onCreateView and onViewCreated directly. Each test clicks one row of the binding and checks the
 * effect through the activity's Robolectric shadow or the clipboard.
 */
package app.browser.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fentevik.sbrowserlite.downloader.ui.adddownload.AddInitParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContextMenuDialogFragmentTest {
    private static final String LINK = "https://example.com/file.zip";

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final ContextMenuDialogFragment menu = new ContextMenuDialogFragment();

    /** The menu's view as the fragment makes it for a long-pressed link. */
    @Before
    public void open() {
        Bundle arguments = new Bundle();
        arguments.putString("url", LINK);
        menu.setArguments(arguments);
        // The activity is assigned directly because the fragment is never attached to it.
        menu.activity = activity;
        View view = menu.onCreateView(LayoutInflater.from(activity), null, null);
        // A null saved state makes this a fresh creation; binding is used by the tests after this
        // call.
        menu.onViewCreated(view, null);
    }

    @Test
    public void shareSendsTheLink() {
        // The menu's title shows the long-pressed link.
        assertEquals(LINK, menu.binding.titleView.getText().toString());
        menu.binding.shareView.performClick();
        // Share starts a chooser, and the actual send intent is wrapped inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void downloadLinkOpensTheAddDownloadScreen() {
        menu.binding.downloadLinkView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.fentevik.sbrowserlite.downloader.ui.adddownload.AddDownloadActivity",
                intent.getComponent().getClassName());
        // The link reaches the add-download screen inside the AddInitParams extra "init_params".
        assertEquals(LINK, ((AddInitParams) intent.getSerializableExtra("init_params")).url);
    }

    @Test
    public void copyLinkPutsItOnTheClipboard() {
        menu.binding.copyLinkView.performClick();
        // The copy goes to the activity's clipboard service, read back as the first clip item.
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
