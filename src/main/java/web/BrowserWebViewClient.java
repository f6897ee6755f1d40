package web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

import p2.AbpBlocker;

/**
 * The browser's web client. It asks the ad blocker before each request and answers a blocked one
 * with an empty response.
 */
public class BrowserWebViewClient extends WebViewClient {
    public static int mode;

    private final AbpBlocker abpBlocker;

    // the page being loaded, read on the threads that ask for its resources
    private volatile Uri pageUrl;

    public BrowserWebViewClient(AbpBlocker abpBlocker) {
        this.abpBlocker = abpBlocker;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        pageUrl = Uri.parse(url);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri page = request.isForMainFrame() ? request.getUrl() : pageUrl;
        if (abpBlocker.isBlocked(request.getUrl(), page)) {
            return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
        }
        return super.shouldInterceptRequest(view, request);
    }
}
