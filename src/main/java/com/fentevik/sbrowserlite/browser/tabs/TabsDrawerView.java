package com.fentevik.sbrowserlite.browser.tabs;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;
import com.fentevik.sbrowserlite.settings.NewTabPosition;

import app.databinding.TabCardBaseBinding;
import app.sessions.SessionsView;
import app.menu.TabManager;
import app.folder.FolderController;
import web.WebTab;

/**
 * The tabs drawer; spanCount is the number of columns its tab list shows. Its buttons and its
 * list of tabs act on the screen's tabs.
 */
public final class TabsDrawerView implements FolderController {
  public static int spanCount = 1;

  private final BrowserActivity activity;
  private final TabsAdapter adapter = new TabsAdapter();

  public TabsDrawerView(BrowserActivity activity, RecyclerView tabsList) {
    this.activity = activity;
    tabsList.setAdapter(adapter);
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
    } else if (id == R.id.action_sessions) {
      new SessionsView(activity).show();
    }
    refresh();
  }

  /** Shows the current tab's page and lists the tabs again. */
  public void refresh() {
    activity.setupLayout();
    activity.refreshState();
    adapter.notifyDataSetChanged();
  }

  /** One row per tab: a click shows the tab, its close button closes it. */
  private final class TabsAdapter extends RecyclerView.Adapter {
    @Override
    public int getItemCount() {
      return activity.tabsManager().tabList.size();
    }

    @Override
    public RecyclerView.z_2 R(ViewGroup parent, int viewType) {
      TabCardBaseBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
          R.layout.tab_list_item_horizontal, parent, false);
      return new RecyclerView.z_2(row.getRoot()) {
      };
    }

    @Override
    public void P(RecyclerView.z_2 holder, int position) {
      TabManager tabs = activity.tabsManager();
      WebTab tab = tabs.tabList.get(position);
      String title = tab.webView.getTitle();
      ((android.widget.TextView) holder.q.findViewById(R.id.textTab))
          .setText(TextUtils.isEmpty(title) ? tab.getUrl() : title);
      holder.q.setSelected(tab == tabs.currentTab);
      holder.q.setOnClickListener(v -> {
        tabs.switchToTab(position);
        refresh();
      });
      holder.q.findViewById(R.id.deleteAction).setOnClickListener(v -> {
        tabs.closeTab(position);
        refresh();
      });
    }
  }
}
