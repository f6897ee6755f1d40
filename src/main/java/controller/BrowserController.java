package controller;

import android.net.Uri;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;

import web.WebTab;

/** Loads what the browser screen asks for into its tabs. */
public final class BrowserController {
  private final BrowserActivity activity;

  public BrowserController(BrowserActivity activity) {
    this.activity = activity;
  }

  /** Loads url in the current tab. */
  public void loadUrl(String url) {
    WebTab tab = activity.tabsManager().currentTab;
    if (tab != null) {
      tab.loadUrl(url);
      activity.refreshState();
    }
  }

  /** Loads url in the current tab when inCurrentTab is set and there is one, else in a new tab. */
  public void openUrl(String url, boolean inCurrentTab) {
    if (!inCurrentTab || activity.tabsManager().currentTab == null) {
      activity.tabsManager().newTab(activity);
      activity.setupLayout();
    }
    loadUrl(url);
  }

  /**
   * Loads what was typed in the address bar: an address as it is (https:// is added when it has
   * no scheme), anything else as a search on the search engine.
   */
  public void loadInput(String input) {
    String text = input.trim();
    if (text.isEmpty()) {
      return;
    }
    boolean isAddress = !text.contains(" ")
        && (text.contains("://") || text.startsWith("about:") || text.contains("."));
    if (!isAddress) {
      loadUrl(activity.getString(R.string.search_url) + Uri.encode(text));
    } else if (text.contains("://") || text.startsWith("about:")) {
      loadUrl(text);
    } else {
      loadUrl("https://" + text);
    }
  }
}
