/*
 * Checks what happens when the current tab's WebView reports a download: the add-download screen
 * is started for result with the link in its init_params, and once 500 ms of looper time have
 * passed the tab, left blank by the link, has loaded its page again. The SDK level is forced to P
 * during the test and put back by restoreSdk after each test, since SDK_INT is a static field
 * shared by the whole process.
 */
package com.fentevik.sbrowserlite.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Build;
import android.os.Looper;
import android.webkit.WebView;

import com.fentevik.sbrowserlite.MainActivity;
import com.fentevik.sbrowserlite.downloader.ui.adddownload.AddDownloadActivity;
import com.fentevik.sbrowserlite.downloader.ui.adddownload.AddInitParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BrowserDownloadTest {
    /**
     * Captured when the test instance is built, before any test changes it.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void aDownloadOnThePageOpensTheAddDownloadScreenAndTheBlankTabReloadsItsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The download runs with both storage permissions already granted.
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebView webView = activity.tabsManager().currentTab.webView;
        // The page address is taken before the tab is blanked, for comparison with the reload
        // later.
        String page = activity.tabsManager().pageUrl();
        // The download link leaves the tab's WebView with no address.
        webView.loadUrl("");
        // Set through reflection because SDK_INT is final; it stays changed for all code in the
        // process until restoreSdk runs.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);

        shadowOf(webView).getDownloadListener().onDownloadStart("https://example.com/report.pdf",
                "Mozilla/5.0", "attachment", "application/pdf", 1024);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddDownloadActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("https://example.com/report.pdf",
                ((AddInitParams) started.intent.getSerializableExtra("init_params")).url);
        // The reload of the page is posted and must run within 500 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
    }
}
