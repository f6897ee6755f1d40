package web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;
import com.fentevik.sbrowserlite.view.WebViewEx;

import app.browser.listeners.ContextMenuDialogFragment;
import app.download.DownloadStartListener;
import app.menu.BrowserMenuPopup;

/** One browser tab: its WebView and the address it was last asked to show. */
public final class WebTab {
  public final WebViewEx webView;
  private String url = "";

  @SuppressLint("SetJavaScriptEnabled")
  public WebTab(BrowserActivity activity) {
    webView = new WebViewEx(activity);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setAllowFileAccess(true);
    webView.setWebViewClient(new BrowserWebViewClient(activity, this, activity.abpBlocker));
    webView.setWebChromeClient(new BrowserChromeClient(activity));
    BrowserMenuPopup.applyPagePreferences(webView);
    // A long press on a link opens the link menu.
    webView.setOnLongClickListener(v -> {
      WebView.HitTestResult hit = webView.getHitTestResult();
      if (hit == null || hit.getType() != WebView.HitTestResult.SRC_ANCHOR_TYPE) {
        return false;
      }
      Bundle arguments = new Bundle();
      arguments.putString("url", hit.getExtra());
      ContextMenuDialogFragment menu = new ContextMenuDialogFragment();
      menu.setArguments(arguments);
      menu.j(activity.getSupportFragmentManager(), "context_menu");
      return true;
    });
    webView.setDownloadListener(new DownloadStartListener(activity));
  }

  public void loadUrl(String url) {
    this.url = url;
    webView.loadUrl(url);
  }

  /** The address this tab shows or last loaded, even when the WebView has lost it. */
  public String getUrl() {
    return url;
  }

  void setUrl(String url) {
    this.url = url;
  }

  public boolean canGoBack() {
    return webView.canGoBack();
  }

  public boolean canGoForward() {
    return webView.canGoForward();
  }

  public void goBack() {
    webView.goBack();
  }

  public void goForward() {
    webView.goForward();
  }

  /** Reloads the page. */
  public void refresh() {
    webView.reload();
  }
}
