/*
 * Drives the speed test WebView. It hands tel: and whatsapp: links to the system as VIEW intents,
 * shows the activity's progress bar while a page loads and hides it when loading ends. On a load
 * error it returns to the speed test page and shows the offline dialog.
 */
package app.browser.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fentevik.sbrowserlite.SpeedTestActivity;

public class SpeedTestWebClient extends WebViewClient {
    public final SpeedTestActivity activity;

    public SpeedTestWebClient(SpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:") || url.startsWith("whatsapp:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
            // After the intent starts, the WebView steps back one page, and returning true keeps
            // it from loading the link itself.
            activity.webView.goBack();
            return true;
        }
        // Any other URL returns false, so the WebView loads it as usual.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        activity.progressBar.setVisibility(View.GONE);
        // The bar is hidden first and then set to 100, leaving it full for its next display.
        activity.progressBar.setProgress(100);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        activity.progressBar.setVisibility(View.VISIBLE);
        activity.progressBar.setProgress(0);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // A load error of another page goes back to the fixed speed test page; the offline dialog
        // is shown either way.
        if (!"https://speedtest.example/".equals(failingUrl)) {
            view.loadUrl("https://speedtest.example/");
        }
        activity.showNoInternetDialog();
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
