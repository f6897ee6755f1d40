package app.menu;

import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;
import com.fentevik.sbrowserlite.browser.sessions.Session;
import com.fentevik.sbrowserlite.settings.NewTabPosition;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.home.CallbackDispatcher;
import app.log.DebugLogger;
import app.log.AppLogger;
import initializers.SavedTabInitializer;
import io.reactivex.Observable;
import p5.BundleFiles;
import p5.OptionalValue;
import q5.DefaultTabInitializer;
import q5.TabInitializer;
import q5.UrlInitializer;
import tabs.SavedTabModel;
import kotlin.text.StringsKt;
import web.WebTab;

/**
 * The open tabs, the order they were used in, the recently closed ones, and the named sessions
 * that the tabs are saved in as bundles in the app's files.
 */
public final class TabManager {
  /** Session files are this prefix and the session's name. */
  public static final String SESSION_PREFIX = "SESSION_";
  private static final String TAB_ORDER_KEY = "TAB_ORDER";

  public interface InitializationListener {
    void onInitialized();
  }

  public final Application application;
  public final List<WebTab> tabList = new ArrayList<>();
  /** The saved indices of the restored tabs, in the order they were last used. */
  public final List<Integer> tabOrder = new ArrayList<>();
  /** The tabs in the order they were last used; the current tab is the last. */
  public final Set<WebTab> orderedTabs = new LinkedHashSet<>();
  public WebTab currentTab;
  public boolean isInitialized;
  public final List<InitializationListener> listeners = new ArrayList<>();
  public final AppLogger logger = new DebugLogger();
  public ArrayList<Session> sessions = new ArrayList<>();
  public String currentSessionName = "";
  public final DefaultTabInitializer defaultInitializer;
  /** The closed tabs, each saved as a bundle; the last closed is first. */
  public final Deque<Bundle> closedTabs = new ArrayDeque<>();

  public TabManager(Application application) {
    this.application = application;
    defaultInitializer = new DefaultTabInitializer();
  }

  /** Opens the tabs of the last run, then a tab for url when there is one, and selects the last used one. */
  public void initializeTabs(BrowserActivity activity, String url, boolean incognito) {
    Observable.just(new OptionalValue<>(url))
        .flatMap(new SessionLoadFunction(incognito, this, activity))
        .map(new SessionLoadFunction(this, activity, incognito))
        .toList()
        .subscribe(new TabRestoreConsumer(this, 0));
  }

  /** Orders the opened tabs as they were last used (ActionConsumer kind 0, which also tells the listeners) and selects the last used one. */
  public void handleInitialization() {
    new ActionConsumer(this).accept(null);
    WebTab last = null;
    for (WebTab tab : orderedTabs) {
      last = tab;
    }
    currentTab = last;
  }

  public void setCurrentSession(String name) {
    currentSessionName = name;
  }

  public String sessionFileName(String name) {
    return SESSION_PREFIX + name;
  }

  /** The initializers of the tabs saved in fileName, in their saved order. */
  public Observable<TabInitializer> restoreTabsFromFile(String fileName) {
    tabOrder.clear();
    List<?> tabs = new ArrayList<>();
    Bundle bundle = BundleFiles.readBundle(application, fileName);
    if (bundle != null) {
      int[] order = bundle.getIntArray(TAB_ORDER_KEY);
      if (order != null) {
        for (int index : order) {
          tabOrder.add(index);
        }
      }
      tabs = (List<?>) TabBundleMapper.TAB_BUNDLE_MAPPER.apply(bundle);
    }
    return Observable.fromIterable(tabs)
        .map(tab -> (TabInitializer) new CallbackDispatcher(this).apply(tab))
        .doOnSubscribe(new TabRestoreConsumer(this, 1));
  }

  /** A start page's address: its page file is opened as it was written. */
  public TabInitializer initializerFor(String url) {
    return new UrlInitializer(url);
  }

  /** Opens a tab on nothing yet and shows it. */
  public WebTab newTab(BrowserActivity activity) {
    WebTab tab = new WebTab(activity);
    tabList.add(tab);
    switchToTab(tabList.size() - 1);
    return tab;
  }

  /** Opens a tab filled by initializer at position and shows it. */
  public WebTab newTab(AppCompatActivity activity, TabInitializer initializer, boolean incognito,
      NewTabPosition position) {
    WebTab tab = newTab((BrowserActivity) activity);
    initializer.initialize(tab);
    return tab;
  }

  /** Shows the tab at position. */
  public void switchToTab(int position) {
    currentTab = tabList.get(position);
    orderedTabs.remove(currentTab);
    orderedTabs.add(currentTab);
  }

  /** Closes the tab at position, keeps it for restoring and shows its neighbour if it was shown. */
  public void closeTab(int position) {
    WebTab tab = tabList.remove(position);
    orderedTabs.remove(tab);
    closedTabs.push(saveTab(tab));
    tab.webView.destroy();
    if (tab == currentTab) {
      currentTab = null;
      if (!tabList.isEmpty()) {
        switchToTab(Math.min(position, tabList.size() - 1));
      }
    }
  }

  /** Closes every tab but the shown one. */
  public void closeOtherTabs() {
    for (int position = tabList.size() - 1; position >= 0; position--) {
      if (tabList.get(position) != currentTab) {
        closeTab(position);
      }
    }
  }

  /** Opens the last closed tab again; false when none is left. */
  public boolean restoreClosedTab(BrowserActivity activity) {
    Bundle saved = closedTabs.poll();
    if (saved == null) {
      return false;
    }
    newTab(activity, new SavedTabInitializer(new SavedTabModel(saved)), activity.isIncognito(),
        NewTabPosition.END_OF_TAB_LIST);
    return true;
  }

  /** Opens every closed tab again. */
  public void restoreAllClosedTabs(BrowserActivity activity) {
    while (restoreClosedTab(activity)) {
    }
  }

  /** The address of the current tab's page, or "" with no tab. */
  public String pageUrl() {
    return currentTab != null ? currentTab.getUrl() : "";
  }

  /** Saves the open tabs under the current session and the list of sessions. */
  public void saveState() {
    Bundle tabs = new Bundle();
    for (int i = 0; i < tabList.size(); i++) {
      tabs.putBundle("TAB_" + i, saveTab(tabList.get(i)));
    }
    int[] order = new int[orderedTabs.size()];
    int i = 0;
    for (WebTab tab : orderedTabs) {
      order[i++] = tabList.indexOf(tab);
    }
    tabs.putIntArray(TAB_ORDER_KEY, order);
    BundleFiles.writeBundle(application, tabs, sessionFileName(currentSessionName));
    for (Session session : sessions) {
      session.isCurrent = session.name.equals(currentSessionName);
      if (session.isCurrent) {
        session.tabCount = tabList.size();
      }
    }
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("KEY_SESSIONS", sessions);
    bundle.putString("KEY_CURRENT_SESSION", currentSessionName);
    BundleFiles.writeBundle(application, bundle, "SESSIONS");
  }

  /** Saves the open tabs as a new session called name, which becomes the current one. */
  public boolean saveSession(String name) {
    if (StringsKt.isBlank(name) || findSession(name) != null) {
      return false;
    }
    sessions.add(new Session(name, tabList.size(), false, 4));
    setCurrentSession(name);
    saveState();
    return true;
  }

  /** Saves the current session, closes its tabs and opens and shows those of the session called name. */
  public void switchToSession(BrowserActivity activity, String name) {
    saveState();
    for (WebTab tab : tabList) {
      tab.webView.destroy();
    }
    tabList.clear();
    orderedTabs.clear();
    currentTab = null;
    setCurrentSession(name);
    restoreTabsFromFile(sessionFileName(name))
        .defaultIfEmpty(defaultInitializer)
        .map(new SessionLoadFunction(this, activity, activity.isIncognito()))
        .toList()
        .subscribe(new TabRestoreConsumer(this, 0));
    saveState();
    activity.setupLayout();
    activity.refreshState();
  }

  /** Starts a session called name with one new tab and switches to it. */
  public boolean newSession(BrowserActivity activity, String name) {
    if (StringsKt.isBlank(name) || findSession(name) != null) {
      return false;
    }
    sessions.add(new Session(name, 1, false, 4));
    switchToSession(activity, name);
    return true;
  }

  /** Gives the session called oldName the name newName. */
  public boolean renameSession(String oldName, String newName) {
    Session session = findSession(oldName);
    if (session == null || StringsKt.isBlank(newName) || findSession(newName) != null) {
      return false;
    }
    File dir = application.getFilesDir();
    new File(dir, sessionFileName(oldName)).renameTo(new File(dir, sessionFileName(newName)));
    session.name = newName;
    if (oldName.equals(currentSessionName)) {
      setCurrentSession(newName);
    }
    saveState();
    return true;
  }

  /** Deletes the session called name and its saved tabs; the current session stays. */
  public boolean deleteSession(String name) {
    Session session = findSession(name);
    if (session == null || name.equals(currentSessionName)) {
      return false;
    }
    sessions.remove(session);
    new File(application.getFilesDir(), sessionFileName(name)).delete();
    saveState();
    return true;
  }

  private Session findSession(String name) {
    for (Session session : sessions) {
      if (session.name.equals(name)) {
        return session;
      }
    }
    return null;
  }

  private static Bundle saveTab(WebTab tab) {
    Bundle bundle = new Bundle();
    bundle.putString(SavedTabModel.URL_KEY, tab.getUrl());
    bundle.putString(SavedTabModel.TITLE_KEY, tab.webView.getTitle());
    return bundle;
  }
}
