package com.fentevik.sbrowserlite.browser.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.browser.tabs.TabsDrawerView;
import com.fentevik.sbrowserlite.view.SearchView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.util.Locale;

import app.browser2.BrowserFragment;
import app.cache.UserPreferences;
import app.databinding.MainBinding;
import app.databinding.TabsMenuBaseBinding;
import app.databinding.ToolbarButtonsBaseBinding;
import app.inject.AppGraphImpl;
import app.menu.BrowserMenuPopup;
import app.ui.Injector;
import browser.listeners.BrowserActionRunnable;
import browser.listeners.BrowserCommandRunnable;
import app.menu.TabManager;
import controller.BrowserController;
import darkhomepage.DarkHomePageFactory;
import homepage.HomePageFactory;
import i3.SuggestionItem;
import lookup.LocalSuggestions;
import m5.RequestFactory;
import m5.SearchSuggestionsModel;
import p2.AbpBlocker;
import permissions.PermissionHelper;
import search.SearchEngine;
import suggestions.SuggestionProvider;
import suggestions.SuggestionsAdapter;
import web.WebTab;

/** The main tabbed browser that MainActivity is. */
public abstract class BrowserActivity extends AppCompatActivity {
  /** The layout of a tab's page in the content frame. */
  public static final ViewGroup.LayoutParams LAYOUT_PARAMS =
      new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

  public BottomSheetDialog tabsDialog;
  public BottomSheetDialog bookmarksDialog;
  /** The bookmarks shown in bookmarksDialog. */
  public BrowserFragment bookmarkDrawer;
  /** The page view shown in the content frame. */
  public View currentView;
  public BrowserController browserController;
  public com.google.android.play.core.appupdate.b_2 appUpdateManager;
  public final int updateRequestCode = 1001;
  /** The object graph's ad blocker, which every tab's web client asks before a request. */
  public AbpBlocker abpBlocker;

  private TabManager tabsManager;
  private MainBinding mainBinding;
  private ToolbarButtonsBaseBinding bottomBarBinding;

  public abstract boolean isIncognito();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    bottomBarBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.toolbar_content,
        mainBinding.toolbar.topLayout, true);
    browserController = new BrowserController(this);
    appUpdateManager = new com.google.android.play.core.appupdate.b_2();
    new BrowserCommandRunnable(this, 0).run();

    ToolbarButtonsBaseBinding buttons = bottomBarBinding;
    buttons.backButton.setOnClickListener(v -> {
      WebTab tab = tabsManager.currentTab;
      if (tab != null && tab.canGoBack()) {
        tab.goBack();
      }
      new BrowserActionRunnable(this, 7).run();
    });
    buttons.forwardButton.setOnClickListener(v -> {
      WebTab tab = tabsManager.currentTab;
      if (tab != null && tab.canGoForward()) {
        tab.goForward();
      }
      new BrowserActionRunnable(this, 7).run();
    });
    buttons.reloadButton.setOnClickListener(v -> new BrowserActionRunnable(this, 9).run());
    buttons.moreButton.setOnClickListener(v -> new BrowserMenuPopup(getLayoutInflater()).showAsDropDown(v));
    TabsMenuBaseBinding tabsDrawer = DataBindingUtil.inflate(getLayoutInflater(), R.layout.tab_drawer_view, null, false);
    TabsDrawerView drawer = new TabsDrawerView(this, tabsDrawer.tabsList);
    tabsDrawer.setViewModel(drawer);
    tabsDialog = new BottomSheetDialog(this);
    tabsDialog.setContentView(tabsDrawer.getRoot());
    buttons.tabCountView.setOnClickListener(v -> {
      drawer.refresh();
      tabsDialog.show();
      new BrowserActionRunnable(this, 0).run();
    });
    buttons.homeButton.setOnClickListener(v -> new BrowserCommandRunnable(this, 7).run());
    SearchView address = buttons.searchBar.searchView;
    address.setOnEditorActionListener((view, actionId, event) -> {
      boolean enter = actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE
          || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
              && event.getAction() == KeyEvent.ACTION_DOWN);
      if (enter) {
        browserController.loadInput(view.getText().toString());
        view.clearFocus();
      }
      return enter;
    });
    // Suggestions for the typed text from the bookmarks, the history and the search engine's service.
    AppGraphImpl graph = (AppGraphImpl) Injector.component(this);
    address.setAdapter(new SuggestionsAdapter(this, new SuggestionProvider(
        new LocalSuggestions(graph.bookmarkRepository.get(), graph.historyDatabase.get()),
        new SearchSuggestionsModel(graph.okHttpClient.get().blockingGet(), new RequestFactory(graph.cacheControl.get()),
            Locale.getDefault().getLanguage(), graph.logger.get(), graph.userPreferences.get()),
        graph.networkStatus.get())));
    address.setOnItemClickListener((parent, view, position, id) -> {
      browserController.loadInput(((SuggestionItem) parent.getItemAtPosition(position)).url);
      address.clearFocus();
    });
    mainBinding.swipeRefresh.setOnRefreshListener(new BrowserActionRunnable(this, 9));
    bookmarkDrawer = new BrowserFragment(this, graph.bookmarkRepository.get());
    bookmarksDialog = new BottomSheetDialog(this);
    bookmarksDialog.setContentView(bookmarkDrawer.drawerBinding.getRoot());
    // The list and the star follow the bookmarks and the page each time the sheet shows.
    bookmarksDialog.setOnShowListener(d -> bookmarkDrawer.onActionComplete());

    abpBlocker = graph.abpBlocker.get();
    String start = getIntent().getDataString();
    tabsManager().initializeTabs(this, start != null ? start : isIncognito() ? incognitoHomeUrl() : null, isIncognito());
    setupLayout();
    updateLayout();
    // Asks for an app update once the screen is up.
    mainBinding.getRoot().post(new BrowserCommandRunnable(this, 8));
  }

  /** The user's browser settings, from the app's object graph. */
  public UserPreferences getUserPreferences() {
    return ((AppGraphImpl) Injector.component(this)).userPreferences.get();
  }

  /** Hides the status bar in full screen and gives every tab the page settings, which may have changed since. */
  @Override
  protected void onResume() {
    super.onResume();
    getWindow().setFlags(getUserPreferences().getFullScreenEnabled() ? WindowManager.LayoutParams.FLAG_FULLSCREEN : 0,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    for (WebTab tab : tabsManager.tabList) {
      BrowserMenuPopup.applyPagePreferences(tab.webView);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (!isIncognito()) {
      tabsManager.saveState();
    }
  }

  /** The tab manager, which also saves and switches the sessions. */
  public TabManager presenter() {
    return tabsManager();
  }

  /** The screen's tabs, made on first use once the screen has its application. */
  public TabManager tabsManager() {
    if (tabsManager == null) {
      tabsManager = new TabManager(getApplication());
    }
    return tabsManager;
  }

  public MainBinding mainBinding() {
    return mainBinding;
  }

  /** The screen's root view, for posting to it. */
  public View contentView() {
    return mainBinding.getRoot();
  }

  /** Hands the answer to a permission request (a download's storage access) to its callback. */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionHelper.getInstance().notifyPermissionsChange(permissions, grantResults);
  }

  /** The toolbar's buttons and address bar. */
  public ToolbarButtonsBaseBinding bottomBarBinding() {
    return bottomBarBinding;
  }

  /** The home start page for the search engine, written into the app's files; dark in dark mode. */
  public String homeUrl() {
    UserPreferences preferences = getUserPreferences();
    SearchEngine engine = new SearchEngine(getString(R.string.search_url));
    try {
      return preferences.getDarkModeEnabled()
          ? new DarkHomePageFactory(getApplication(), preferences, engine).buildPage()
          : new HomePageFactory(getApplication(), preferences, engine).buildPage();
    } catch (IOException e) {
      return getString(R.string.home_url);
    }
  }

  public String incognitoHomeUrl() {
    return getString(R.string.incognito_home_url);
  }

  public int defaultThemeColor() {
    return getColor(R.color.primary);
  }

  /** Tints the toolbar and the status bar with color. */
  public void applyThemeColor(int color) {
    mainBinding.toolbar.rootLayout.setBackgroundColor(color);
    getWindow().setStatusBarColor(color);
  }

  /** Puts the current tab's page in the content frame. */
  public void setupLayout() {
    WebTab tab = tabsManager.currentTab;
    View page = tab != null ? tab.webView : null;
    if (page == currentView) {
      return;
    }
    ViewGroup frame = mainBinding.swipeRefresh;
    frame.removeAllViews();
    if (page != null) {
      if (page.getParent() != null) {
        ((ViewGroup) page.getParent()).removeView(page);
      }
      frame.addView(page, LAYOUT_PARAMS);
    }
    currentView = page;
  }

  /** Shows the tab strip on wide screens only. */
  public void applyConfiguration(Configuration configuration) {
    mainBinding.toolbar.contentFrame.setVisibility(
        configuration.screenWidthDp >= 600 ? View.VISIBLE : View.GONE);
  }

  public void updateLayout() {
    applyConfiguration(getResources().getConfiguration());
    refreshState();
  }

  /** Shows the current tab's address in the address bar unless the user is typing there. */
  public void refreshToolbar() {
    SearchView address = bottomBarBinding.searchBar.searchView;
    if (!address.hasFocus()) {
      address.setText(tabsManager.pageUrl());
    }
  }

  /** Dims the back and forward buttons when the tab can't move that way. */
  public void refreshBottomBar() {
    new BrowserActionRunnable(this, 7).run();
  }

  public void refreshTabs() {
    bottomBarBinding.tabCountView.updateCount(tabsManager.tabList.size());
  }

  public void refreshState() {
    refreshToolbar();
    refreshBottomBar();
    refreshTabs();
  }

  /** Shows the page's load progress; the bar hides once the page has loaded. */
  public void showProgress(int progress) {
    mainBinding.toolbar.progressBar.setProgressAndVisibility(progress);
  }
}
