package app.browser.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.ui.adddownload.AddInitParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ShareMenuBinding;

@RunWith(RobolectricTestRunner.class)
public class ContextMenuDialogFragmentTest {
    private static final String LINK = "https://example.com/file.zip";

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final ContextMenuDialogFragment menu = new ContextMenuDialogFragment();

    /**
     * The menu as onCreateView makes it; its binding is made as the app's DataBinderMapperImpl
     * makes it, since that mapper still waits on other screens' bindings.
     */
    @Before
    public void open() {
        Bundle arguments = new Bundle();
        arguments.putString("url", LINK);
        menu.setArguments(arguments);
        menu.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.browser_context_menu_dialog, null);
        menu.binding = new ShareMenuBinding(null, view);
        menu.onViewCreated(view, null);
    }

    @Test
    public void shareSendsTheLink() {
        assertEquals(LINK, menu.binding.titleView.getText().toString());
        menu.binding.shareView.performClick();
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
        assertEquals(LINK, ((AddInitParams) intent.getSerializableExtra("init_params")).url);
    }

    @Test
    public void copyLinkPutsItOnTheClipboard() {
        menu.binding.copyLinkView.performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
