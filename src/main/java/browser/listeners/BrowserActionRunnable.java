/*
 * Bundles nine small BrowserActivity jobs into one Runnable, and the actionId fixed at
 * construction picks the job. Ids 1, 2, 4 and 8 all run the same toolbar-plus-bottom-bar refresh.
 * The other ids expand the tabs sheet, refresh the tabs, refresh the state, refresh only the
 * toolbar, update the back and forward buttons, or reload the current tab. Each job reads the
 * activity's fields when run() executes, not when the runnable was built.
 */
package browser.listeners;

import android.widget.ImageButton;

import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import support.SplitDexHelper;
import web.WebTab;

public final class BrowserActionRunnable implements Runnable {
  public final int actionId;
  public final BrowserActivity activity;

  @Override
  public final void run() {
    WebTab tab;
    // Ids above 8, including 9, fall to the default branch, which reloads the current tab.
    switch(this.actionId) {
      case 0: {
        BrowserActivity activity = this.activity;
        SplitDexHelper.checkParameterNotNull(activity, "this$0");
        BottomSheetDialog sheetDialog = activity.tabsDialog;
        // tabsDialog must be set before action 0 runs; a null dialog ends in the
        // uninitialized-property throw rather than a silent skip.
        if (sheetDialog == null) {
          SplitDexHelper.throwUninitializedProperty("tabsDialog");
          throw null;
        }
        sheetDialog.e().E(3);
        return;
      }
      case 1: {
        BrowserActivity activity = this.activity;
        SplitDexHelper.checkParameterNotNull(activity, "this$0");
        activity.refreshToolbar();
        activity.refreshBottomBar();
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
        activity.refreshTabs();
        return;
      }
      case 4: {
        BrowserActivity activity = this.activity;
        SplitDexHelper.checkParameterNotNull(activity, "this$0");
        activity.refreshToolbar();
        activity.refreshBottomBar();
        return;
      }
      case 5: {
        BrowserActivity activity = this.activity;
        SplitDexHelper.checkParameterNotNull(activity, "this$0");
        activity.refreshState();
        return;
      }
      case 6: {
        BrowserActivity activity = this.activity;
        SplitDexHelper.checkParameterNotNull(activity, "this$0");
        activity.refreshToolbar();
        return;
      }
      case 7: {
        BrowserActivity activity = this.activity;
        SplitDexHelper.checkParameterNotNull(activity, "this$0");
        // With no current tab, both buttons keep whatever enabled state and alpha they already
        // had.
        tab = activity.tabsManager().currentTab;
        if (tab != null) {
          ImageButton backButton = activity.bottomBarBinding().backButton;
          backButton.setEnabled(tab.canGoBack());
          // A disabled button is dimmed to 0.25 alpha. For example, a tab whose canGoBack() is
          // false shows back at 0.25, while forward can stay at 1.0.
          backButton.setAlpha(backButton.isEnabled() ? 1.0F : 0.25F);
          ImageButton forwardButton = activity.bottomBarBinding().forwardButton;
          forwardButton.setEnabled(tab.canGoForward());
          forwardButton.setAlpha(forwardButton.isEnabled() ? 1.0F : 0.25F);
        }
        return;
      }
      case 8: {
        BrowserActivity activity = this.activity;
        SplitDexHelper.checkParameterNotNull(activity, "this$0");
        activity.refreshToolbar();
        activity.refreshBottomBar();
        return;
      }
      default: {
        BrowserActivity activity = this.activity;
        SplitDexHelper.checkParameterNotNull(activity, "this$0");
        // As with action 7, a missing current tab makes this branch do nothing.
        tab = activity.tabsManager().currentTab;
        if (tab != null) {
          tab.refresh();
        }
      }
    }
  }

  /**
   * Every branch stores the same activity, so actionId alone decides which job run() performs.
   */
  public BrowserActionRunnable(BrowserActivity browserActivity, int actionId) {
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
