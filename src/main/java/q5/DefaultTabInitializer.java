package q5;

import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;

import web.WebTab;

/** Opens the tab on the home page. */
public final class DefaultTabInitializer implements TabInitializer {
  /** Loads the home start page that the tab's browser writes into its files. */
  @Override
  public void initialize(WebTab tab) {
    tab.loadUrl(((BrowserActivity) tab.webView.getContext()).homeUrl());
  }
}
