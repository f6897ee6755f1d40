package initializers;

import q5.TabInitializer;
import tabs.TabModel;
import web.WebTab;

/** Brings a saved tab back on the address it showed. */
public final class SavedTabInitializer implements TabInitializer {
  public final TabModel tabModel;

  public SavedTabInitializer(TabModel tabModel) {
    this.tabModel = tabModel;
  }

  @Override
  public void initialize(WebTab tab) {
    tab.loadUrl(tabModel.url);
  }
}
