package com.fentevik.sbrowserlite.browser.tabs;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;
import com.fentevik.sbrowserlite.settings.NewTabPosition;

import app.menu.TabManager;
import tabs.FolderController;

/** The tabs drawer; spanCount is the number of columns its tab list shows. */
public final class TabsDrawerView implements FolderController {
  public static int spanCount = 1;

  private final BrowserActivity activity;

  public TabsDrawerView(BrowserActivity activity) {
    this.activity = activity;
  }

  /** Runs the drawer button with view id id on the screen's tabs. */
  @Override
  public void onActionClick(int id) {
    TabManager tabs = activity.tabsManager();
    if (id == R.id.action_new_tab) {
      tabs.newTab(activity, tabs.defaultInitializer, activity.isIncognito(), NewTabPosition.END_OF_TAB_LIST);
    } else if (id == R.id.action_restore_tab) {
      tabs.restoreClosedTab(activity);
    } else if (id == R.id.action_restore_all_tabs) {
      tabs.restoreAllClosedTabs(activity);
    } else if (id == R.id.action_close_all_other_tabs) {
      tabs.closeOtherTabs();
    }
    activity.setupLayout();
    activity.refreshState();
  }
}
