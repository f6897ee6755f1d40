/*
 * Groups a second set of BrowserActivity jobs under one Runnable keyed by actionId. The jobs reset
 * the theme color, expand the bookmarks sheet, refresh the bars, set up or update the layout, load
 * the tab's URL into an empty page, stop the swipe-refresh spinner, open the home page, or query
 * for an app update. Action 8 passes the query result to AppUpdateListener, which finishes the
 * update check. Jobs that need browserController quietly skip their work when it is null.
 */
package browser.listeners;

import android.view.View;
import android.webkit.WebView;

import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;
import com.fentevik.sbrowserlite.view.WebViewEx;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.menu.TabManager;
import controller.BrowserController;
import support.SplitDexHelper;
import tasks.PendingTask;
import tasks.TaskDispatchers;
import kotlin.text.StringsKt;

public final class BrowserCommandRunnable implements Runnable {
  public final int actionId;
  public final BrowserActivity activity;

  @Override
  public final void run() {
    // Ids 9 and above land in the default branch, which calls updateLayout just like action 4.
    switch(this.actionId) {
      case 0: {
        BrowserActivity activity = this.activity;
        SplitDexHelper.checkParameterNotNull(activity, "this$0");
        activity.applyThemeColor(activity.defaultThemeColor());
        return;
      }
      case 1: {
        BrowserActivity activity = this.activity;
        SplitDexHelper.checkParameterNotNull(activity, "this$0");
        BottomSheetDialog sheetDialog = activity.bookmarksDialog;
        // bookmarksDialog must exist before action 1 runs; if it is null, the
        // uninitialized-property helper throws.
        if (sheetDialog == null) {
          SplitDexHelper.throwUninitializedProperty("bookmarksDialog");
          throw null;
        }
        sheetDialog.e().E(3);
        return;
      }
      case 2: {
        BrowserActivity activity = this.activity;
        SplitDexHelper.checkParameterNotNull(activity, "this$0");
        activity.refreshToolbar();
        activity.refreshBottomBar();
        return;
      }
      case 3: {
        BrowserActivity activity = this.activity;
        SplitDexHelper.checkParameterNotNull(activity, "this$0");
        activity.setupLayout();
        return;
      }
      case 4: {
        BrowserActivity activity = this.activity;
        SplitDexHelper.checkParameterNotNull(activity, "this$0");
        activity.updateLayout();
        return;
      }
      case 5: {
        BrowserActivity activity = this.activity;
        SplitDexHelper.checkParameterNotNull(activity, "this$0");
        View view = activity.currentView;
        boolean noUrl = false;
        WebView webView;
        // Only a WebViewEx can supply a URL; any other current view, or none, counts as an empty
        // page.
        if (view instanceof WebViewEx) {
          webView = (WebViewEx) view;
        } else {
          webView = null;
        }
        // isBlank treats a whitespace-only URL as missing, so "  " leads to loading
        // tabsManager.pageUrl() just as null does.
        String url = webView != null ? webView.getUrl() : null;
        // Only load the tab's URL when the current page has none.
        if (url == null || StringsKt.isBlank(url)) {
          noUrl = true;
        }
        if (noUrl) {
          TabManager tabsManager = activity.tabsManager();
          BrowserController controller = activity.browserController;
          if (controller == null) {
            return;
          } else {
            controller.loadUrl(tabsManager.pageUrl());
          }
        }
        return;
      }
      case 6: {
        BrowserActivity activity = this.activity;
        SplitDexHelper.checkParameterNotNull(activity, "this$0");
        // Action 6 only clears the pull-to-refresh indicator and touches nothing else.
        activity.mainBinding().swipeRefresh.setRefreshing(false);
        return;
      }
      case 7: {
        BrowserActivity activity = this.activity;
        SplitDexHelper.checkParameterNotNull(activity, "this$0");
        // Incognito windows open incognitoHomeUrl and all others open homeUrl, both with true as
        // the second openUrl argument; with no controller, nothing opens.
        if (activity.isIncognito()) {
          BrowserController controller = activity.browserController;
          if (controller == null) {
          } else {
            controller.openUrl(activity.incognitoHomeUrl(), true);
          }
        } else {
          BrowserController controller = activity.browserController;
          if (controller == null) {
          } else {
            controller.openUrl(activity.homeUrl(), true);
          }
        }
        return;
      }
      case 8: {
        BrowserActivity activity = this.activity;
        SplitDexHelper.checkParameterNotNull(activity, "this$0");
        com.google.android.play.core.appupdate.b_2 manager = activity.appUpdateManager;
        if (manager != null) {
          // The result arrives later. This only registers AppUpdateListener on the DEFAULT
          // dispatcher, and the check continues in that listener's onSuccess. A null manager or
          // null task means no check is made.
          PendingTask appUpdateInfoTask = manager.a();
          if (appUpdateInfoTask != null) {
            appUpdateInfoTask.addSuccessListener(TaskDispatchers.DEFAULT, new AppUpdateListener(activity, 0));
          }
        }
        return;
      }
      default: {
        BrowserActivity activity = this.activity;
        SplitDexHelper.checkParameterNotNull(activity, "$this_apply");
        activity.updateLayout();
      }
    }
  }

  /**
   * As in BrowserActionRunnable, every branch stores the same activity, and run() chooses the job
   * only from actionId.
   */
  public BrowserCommandRunnable(BrowserActivity browserActivity, int actionId) {
    this.actionId = actionId;
    switch(actionId) {
      case 1:
        this.activity = browserActivity;
        return;
      case 2:
        this.activity = browserActivity;
        return;
      case 3:
        this.activity = browserActivity;
        return;
      case 4:
        this.activity = browserActivity;
        return;
      case 5:
        this.activity = browserActivity;
        return;
      case 6:
        this.activity = browserActivity;
        return;
      case 7:
        this.activity = browserActivity;
        return;
      case 8:
        this.activity = browserActivity;
        return;
      case 9:
        this.activity = browserActivity;
        return;
      default:
        this.activity = browserActivity;
        return;
    }
  }
}
