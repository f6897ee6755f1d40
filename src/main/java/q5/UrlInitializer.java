package q5;

import web.WebTab;

/** Opens the tab on one address. */
public final class UrlInitializer implements TabInitializer {
  public final String url;

  public UrlInitializer(String url) {
    this.url = url;
  }

  @Override
  public void initialize(WebTab tab) {
    tab.loadUrl(url);
  }
}
