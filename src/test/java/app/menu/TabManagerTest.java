package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentevik.sbrowserlite.MainActivity;
import com.fentevik.sbrowserlite.browser.sessions.Session;
import com.fentevik.sbrowserlite.settings.NewTabPosition;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import q5.UrlInitializer;
import web.WebTab;

@RunWith(RobolectricTestRunner.class)
public class TabManagerTest {
  // The main screen's layouts can't be bound until its DataBinderMapperImpl builds, so the tabs
  // run on a screen that is not created, as the screen itself hands it to its TabManager.
  private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
  private final TabManager tabs = started(activity);
  private final String home = activity.homeUrl();

  private static TabManager started(MainActivity activity) {
    TabManager tabs = new TabManager(activity.getApplication());
    tabs.initializeTabs(activity, null, false);
    return tabs;
  }

  private void open(String url) {
    tabs.newTab(activity, new UrlInitializer(url), false, NewTabPosition.END_OF_TAB_LIST);
  }

  private static List<String> urls(TabManager tabs) {
    List<String> urls = new ArrayList<>();
    for (WebTab tab : tabs.tabList) {
      urls.add(tab.getUrl());
    }
    return urls;
  }

  private static List<String> names(TabManager tabs) {
    List<String> names = new ArrayList<>();
    for (Session session : tabs.sessions) {
      names.add(session.name);
    }
    return names;
  }

  @Test
  public void openedTabsKeepTheirOwnAddressesWhenSwitched() {
    open("https://a.example/");
    open("https://b.example/");
    tabs.switchToTab(1);
    assertEquals("https://a.example/", tabs.pageUrl());
    tabs.switchToTab(2);
    assertEquals("https://b.example/", tabs.pageUrl());
    assertEquals(List.of(home, "https://a.example/", "https://b.example/"), urls(tabs));
  }

  @Test
  public void closingSelectsTheNeighbourAndRestoreBringsTheTabBack() {
    open("https://a.example/");
    open("https://b.example/");
    tabs.switchToTab(1);
    tabs.closeTab(1);
    assertEquals("https://b.example/", tabs.pageUrl());
    tabs.closeTab(1);
    assertEquals(home, tabs.pageUrl());
    assertTrue(tabs.restoreClosedTab(activity));
    assertEquals(List.of(home, "https://b.example/"), urls(tabs));
    assertEquals("https://b.example/", tabs.pageUrl());
    tabs.restoreAllClosedTabs(activity);
    assertEquals(List.of(home, "https://b.example/", "https://a.example/"), urls(tabs));
    assertFalse(tabs.restoreClosedTab(activity));
    tabs.closeOtherTabs();
    assertEquals(List.of("https://a.example/"), urls(tabs));
  }

  @Test
  public void recreatedActivityReopensTheSameTabsAndCurrentTab() {
    open("https://a.example/");
    open("https://b.example/");
    tabs.switchToTab(1);
    tabs.saveState();
    TabManager restored = started(Robolectric.buildActivity(MainActivity.class).get());
    assertEquals(List.of(home, "https://a.example/", "https://b.example/"), urls(restored));
    assertEquals("https://a.example/", restored.pageUrl());
    assertTrue(restored.isInitialized);
  }

  @Test
  public void sessionIsSavedListedSwitchedRenamedAndDeleted() {
    tabs.currentTab.loadUrl("https://a.example/");
    assertTrue(tabs.saveSession("Work"));
    assertEquals(List.of("Default", "Work"), names(tabs));
    tabs.switchToSession(activity, "Default");
    assertEquals("Default", tabs.currentSessionName);
    assertEquals(List.of(home), urls(tabs));
    tabs.switchToSession(activity, "Work");
    assertEquals(List.of("https://a.example/"), urls(tabs));
    assertTrue(tabs.renameSession("Work", "Home"));
    assertEquals(List.of("Default", "Home"), names(tabs));
    tabs.switchToSession(activity, "Default");
    tabs.switchToSession(activity, "Home");
    assertEquals(List.of("https://a.example/"), urls(tabs));
    tabs.switchToSession(activity, "Default");
    assertTrue(tabs.deleteSession("Home"));
    assertEquals(List.of("Default"), names(tabs));
  }

  @Test
  public void blankSessionNameIsRefused() {
    assertFalse(tabs.saveSession("  "));
    assertFalse(tabs.renameSession("Default", ""));
    assertEquals(List.of("Default"), names(tabs));
  }
}
