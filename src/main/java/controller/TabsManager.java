package controller;

import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;

import java.util.ArrayList;
import java.util.List;

import web.WebTab;

/** The open tabs and which one is shown. */
public final class TabsManager {
  public final List<WebTab> tabs = new ArrayList<>();
  public WebTab currentTab;

  /** Opens a new tab and shows it. */
  public WebTab newTab(BrowserActivity activity) {
    WebTab tab = new WebTab(activity);
    tabs.add(tab);
    currentTab = tab;
    return tab;
  }

  /** The address of the current tab's page, or "" with no tab. */
  public String pageUrl() {
    return currentTab != null ? currentTab.getUrl() : "";
  }
}
