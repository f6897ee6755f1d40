package q5;

import web.WebTab;

/** Opens the tab on the home page. */
public final class DefaultTabInitializer implements TabInitializer {
  public final String homeUrl;

  public DefaultTabInitializer(String homeUrl) {
    this.homeUrl = homeUrl;
  }

  @Override
  public void initialize(WebTab tab) {
    tab.loadUrl(homeUrl);
  }
}
