// Stand-in for an Open Measurement SDK piece (as bundled in the Google Mobile Ads SDK): loads a script in its WebView.
package tasks;

import android.webkit.WebView;

public final class WebViewScriptTask implements Runnable {
    public final WebView webView;
    public final String script;

    public WebViewScriptTask(WebView webView, String script) {
        this.webView = webView;
        this.script = script;
    }

    @Override
    public void run() {
        webView.loadUrl(script);
    }
}
