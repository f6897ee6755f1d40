/*
 * Exercises SpeedTestActivity's WebView under Robolectric by calling its WebViewClient and
 * WebChromeClient callbacks by hand, then checking the progress bar, the dialogs and the started
 * intents through the shadows. Each test opens a fresh activity with open(). The tests cover the
 * page load, the no-network dialog and its retry, the error dialog, the hand-off of tel: links and
 * the file chooser round trip. Params supplies a minimal FileChooserParams for the chooser.
 */
package com.fentevik.sbrowserlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestActivityTest {
    private SpeedTestActivity open() {
        // setup() runs create, start and resume, so the page has already been loaded and both
        // clients installed.
        return Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
    }

    @Test
    public void loadsThePageAndHidesProgressWhenItFinishes() {
        SpeedTestActivity activity = open();
        assertEquals("https://speedtest.example/", shadowOf(activity.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        client.onPageStarted(activity.webView, "https://speedtest.example/", null);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        client.onPageFinished(activity.webView, "https://speedtest.example/");
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // Finishing the page sets progress to 100 as well as hiding the bar.
        assertEquals(100, activity.progressBar.getProgress());
    }

    @Test
    public void noNetworkShowsDialogAndTryAgainRecreates() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity skips the load and shows its dialog instead.
        shadowOf(manager).setActiveNetworkInfo(null);
        ActivityController<SpeedTestActivity> controller = Robolectric.buildActivity(SpeedTestActivity.class).setup();
        assertNull(shadowOf(controller.get().webView).getLastLoadedUrl());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnTryAgain).performClick();
        // The click leads to a recreate that only runs once the looper idles; the new instance
        // then checks the network again.
        shadowOf(Looper.getMainLooper()).idle();
        // The recreated screen checks the network again and shows a new dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void loadErrorShowsTheDialog() {
        SpeedTestActivity activity = open();
        activity.webView.loadUrl("https://a.example/");
        // The page is reported as failed while a.example is loading; the activity loads its speed
        // test page again and shows the dialog.
        shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, -2, "offline", "https://a.example/");
        assertEquals("https://speedtest.example/", shadowOf(activity.webView).getLastLoadedUrl());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The fixed page failing too is not loaded once more, so the error does not repeat.
        activity.webView.loadUrl("about:blank");
        // This time the failing URL is the speed test page itself, so about:blank stays as the
        // last loaded URL, yet a second dialog is still shown.
        shadowOf(activity.webView).getWebViewClient().onReceivedError(activity.webView, -2, "offline", "https://speedtest.example/");
        assertEquals("about:blank", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void telLinkIsHandedOut() {
        SpeedTestActivity activity = open();
        // true means the activity took the link itself and started an ACTION_VIEW intent carrying
        // it as data.
        assertTrue(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "tel:123"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("tel:123"), intent.getData());
        // An https link gives false, so the WebView loads it as usual.
        assertFalse(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "https://a.example/"));
    }

    @Test
    public void fileChooserResultReachesTheCallback() {
        SpeedTestActivity activity = open();
        List<Uri[]> received = new ArrayList<>();
        // Each delivered value is appended, so get(0) and get(1) hold the first and second chooser
        // results.
        ValueCallback<Uri[]> callback = received::add;
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        // Returning true tells the WebView that the activity kept the callback and will answer it.
        assertTrue(chrome.onShowFileChooser(activity.webView, callback, new Params()));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser must be launched with this request code, and the result below is matched
        // back to it.
        assertEquals(51426, request.requestCode);

        Intent result = new Intent();
        // Two URIs in the ClipData model a multiple selection, and both must reach the callback in
        // that order.
        ClipData clip = ClipData.newRawUri("files", Uri.parse("content://a/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://a/2")));
        result.setClipData(clip);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertArrayEquals(new Uri[]{Uri.parse("content://a/1"), Uri.parse("content://a/2")}, received.get(0));
        assertNull(activity.webView.u);

        chrome.onShowFileChooser(activity.webView, callback, new Params());
        // A cancelled result with no data must still answer the second callback, with null.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(received.get(1));
    }

    /**
     * Fixed answers for the chooser: open multiple, any type, no capture, and createIntent gives a
     * GET_CONTENT intent for any type.
     */
    private static class Params extends WebChromeClient.FileChooserParams {
        @Override public int getMode() { return MODE_OPEN_MULTIPLE; }
        @Override public String[] getAcceptTypes() { return new String[]{"*/*"}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
    }
}
