/*
 * Drives MainActivity's browser screen under Robolectric through the current tab's WebView shadow
 * and the bottom toolbar binding. start builds a visible activity before each test and idles the
 * main looper so that work posted during setup has run. enter types into the address field and
 * fires the Go editor action, and load also plays the WebView's part by adding the URL to the
 * shadow's history and reporting the page finished. The tests cover address handling, back and
 * forward dimming, reload, the generated home page, toolbar tinting, progress and pull-to-refresh,
 * the update check, remembered SSL decisions and the stored cookie setting.
 */
package com.fentevik.sbrowserlite.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.fentevik.sbrowserlite.MainActivity;
import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.view.SearchView;
import com.google.android.play.core.appupdate.a_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.databinding.ToolbarButtonsBaseBinding;
import browser.listeners.BrowserCommandRunnable;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    private MainActivity activity;
    private ToolbarButtonsBaseBinding buttons;

    @Before
    public void start() {
        // visible() attaches the window, so the isShown checks in the tests can pass.
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Work posted during setup, such as the first page load, runs only when the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        buttons = activity.bottomBarBinding();
    }

    private WebView webView() {
        // Read through the tabs manager on every call, so it always gives the current tab's
        // WebView.
        return activity.tabsManager().currentTab.webView;
    }

    private ShadowWebView shadowWebView() {
        return shadowOf(webView());
    }

    private void enter(String text) {
        SearchView address = buttons.searchBar.searchView;
        address.setText(text);
        // Fires the same handler as the keyboard's Go key, with no input method involved.
        address.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    /** Enters an address and plays the WebView's part: the page enters its history and finishes. */
    private void load(String address) {
        enter(address);
        // The shadow records loadUrl calls but renders no page, so the history entry and
        // onPageFinished are supplied by hand; the back and forward test depends on this history.
        String url = shadowWebView().getLastLoadedUrl();
        shadowWebView().pushEntryToHistory(url);
        shadowWebView().getWebViewClient().onPageFinished(webView(), url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheAddressBarAndToolbarOnTheHomePage() {
        String home = activity.homeUrl();
        assertEquals(home, shadowWebView().getLastLoadedUrl());
        assertTrue(buttons.searchBar.searchView.isShown());
        assertEquals(home, buttons.searchBar.searchView.getText().toString());
        assertTrue(buttons.backButton.isShown());
        assertTrue(activity.mainBinding().toolbar.rootLayout.isShown());
    }

    @Test
    public void enterLoadsTheTypedAddressOrSearchesForWords() {
        enter("example.com/page");
        assertEquals("https://example.com/page", shadowWebView().getLastLoadedUrl());
        enter("http://127.0.0.1:8080/");
        assertEquals("http://127.0.0.1:8080/", shadowWebView().getLastLoadedUrl());
        enter("red apples");
        assertEquals(activity.getString(R.string.search_url) + "red%20apples", shadowWebView().getLastLoadedUrl());
    }

    @Test
    public void backAndForwardMoveThroughPagesAndDimAtTheEnds() {
        assertFalse(buttons.backButton.isEnabled());
        // Navigation that is not available shows at 0.25 alpha, and available navigation at 1.
        assertEquals(0.25f, buttons.backButton.getAlpha(), 0f);
        load("example.com/one");
        // After one page the history has no earlier entry, so back is still dimmed.
        assertEquals(0.25f, buttons.backButton.getAlpha(), 0f);
        load("example.com/two");
        assertTrue(buttons.backButton.isEnabled());
        assertEquals(1f, buttons.backButton.getAlpha(), 0f);
        assertEquals(0.25f, buttons.forwardButton.getAlpha(), 0f);

        buttons.backButton.performClick();
        // The shadow counts goBack calls, and the alphas then swap as the activity reads the new
        // history position.
        assertEquals(1, shadowWebView().getGoBackInvocations());
        assertEquals(0.25f, buttons.backButton.getAlpha(), 0f);
        assertEquals(1f, buttons.forwardButton.getAlpha(), 0f);

        buttons.forwardButton.performClick();
        assertEquals(1, shadowWebView().getGoForwardInvocations());
        assertEquals(1f, buttons.backButton.getAlpha(), 0f);
        assertEquals(0.25f, buttons.forwardButton.getAlpha(), 0f);
    }

    @Test
    public void reloadReloadsTheCurrentPage() {
        buttons.reloadButton.performClick();
        assertEquals(1, shadowWebView().getReloadInvocations());
    }

    @Test
    public void homeOpensTheHomePageWrittenForTheSearchEngine() throws Exception {
        enter("example.com");
        buttons.homeButton.performClick();
        String url = shadowWebView().getLastLoadedUrl();
        File page = new File(activity.getFilesDir(), "homepage.html");
        // Home loads a file written into the app's files directory, not a remote address.
        assertEquals("file://" + page, url);
        String html = new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8);
        String search = activity.getString(R.string.search_url);
        // The page is generated with the configured search URL in its script, both as a variable
        // and in the window.open call, along with the title and the user's home image as a CSS
        // background.
        assertTrue(html.contains("var queryUrlnew = \"" + search + "\""));
        assertTrue(html.contains("window.open(\"" + search + "\" + encodeURIComponent(query), '_blank')"));
        assertTrue(html.contains("<title>Home</title>"));
        assertTrue(html.contains("url('" + activity.getUserPreferences().homeImage() + "')"));
    }

    @Test
    public void pageIconTintsTheToolbarAndANewPageTakesTheDefaultColourBack() {
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A single solid colour makes the expected toolbar colour exact.
        icon.eraseColor(0xFF336699);
        shadowWebView().getWebChromeClient().onReceivedIcon(webView(), icon);
        View toolbar = activity.mainBinding().toolbar.rootLayout;
        assertEquals(0xFF336699, ((ColorDrawable) toolbar.getBackground()).getColor());

        shadowWebView().getWebViewClient().onPageStarted(webView(), "https://example.com/", null);
        // The return to the default colour is posted, so the looper must idle before reading it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getColor(R.color.primary), ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    @Test
    public void progressShowsWhileLoadingAndPullToRefreshStopsWhenTheLoadEnds() {
        View progress = activity.mainBinding().toolbar.progressBar;
        shadowWebView().getWebChromeClient().onProgressChanged(webView(), 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Sets a pull-to-refresh as running, to see the finished load end it.
        activity.mainBinding().swipeRefresh.setRefreshing(true);

        shadowWebView().getWebChromeClient().onProgressChanged(webView(), 100);
        // Progress at 100 and the finished page together hide the bar and stop the refresh once
        // the looper runs.
        shadowWebView().getWebViewClient().onPageFinished(webView(), "https://duckduckgo.com/");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, progress.getVisibility());
        assertFalse(activity.mainBinding().swipeRefresh.isRefreshing());
    }

    @Test
    public void updateCheckStartsTheUpdateOnlyWhenOneIsAvailable() {
        // Before any check the fake manager reports -1, so setup started no update.
        assertEquals(-1, activity.appUpdateManager.startedRequestCode);
        activity.appUpdateManager.updateInfo = new a_2(2);
        // The command runs on the test thread, and its effect on the manager only appears after
        // the looper idles.
        new BrowserCommandRunnable(activity, 8).run();
        shadowOf(Looper.getMainLooper()).idle();
        // The started update must carry the activity's own request code.
        assertEquals(activity.updateRequestCode, activity.appUpdateManager.startedRequestCode);
    }

    @Test
    public void sslDecisionIsKeptForTheHost() {
        SslError error = new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://bad.example/one");
        // calls[0] counts proceed and calls[1] counts cancel.
        final int[] calls = new int[2];
        SslErrorHandler handler = new SslErrorHandler() {
            @Override public void proceed() { calls[0]++; }
            @Override public void cancel() { calls[1]++; }
        };
        shadowWebView().getWebViewClient().onReceivedSslError(webView(), handler, error);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing the positive button proceeds once.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);
        // Same host with a different path: the kept decision proceeds at once without a new
        // dialog, so the latest dialog is still the first one.
        SslError again = new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://bad.example/two");
        shadowWebView().getWebViewClient().onReceivedSslError(webView(), handler, again);
        assertEquals(2, calls[0]);
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void storedCookieSettingIsAppliedWhenTheScreenStarts() {
        // The setting is stored through the running activity, then a second activity is built so
        // its startup reads the stored value.
        activity.getUserPreferences().setCookiesEnabled(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        // CookieManager is process-wide, so the second screen's setting can be read here.
        assertFalse(CookieManager.getInstance().acceptCookie());
    }
}
