/*
 * Android's WebView calls these two callbacks for the tab this client is set on; each one passes
 * its data straight to the activity, and the client keeps nothing beyond that reference.
 */
package web;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;

import browser.listeners.PaletteListener;
import palette.ColorPalette;

/** Shows a tab's load progress and takes the toolbar colour from the page's icon. */
final class BrowserChromeClient extends WebChromeClient {
  private final BrowserActivity activity;

  BrowserChromeClient(BrowserActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    activity.showProgress(newProgress);
  }

  @Override
  public void onReceivedIcon(WebView view, Bitmap icon) {
    // The palette is worked out from the icon, and the result goes to a PaletteListener built with
    // the activity's default theme colour.
    ColorPalette.generate(icon, new PaletteListener(activity.defaultThemeColor(), activity));
  }
}
