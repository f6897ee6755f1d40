/*
 * Handles a successful task result by casting it to the update-info type. When its checks pass, it
 * asks the activity's update manager to start a flow that reports back under the activity's
 * updateRequestCode.
 */
package browser.listeners;

import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;
import com.google.android.material.navigation.NavigationBarView;

import support.SplitDexHelper;
import tasks.SuccessListener;

public final class AppUpdateListener implements SuccessListener, NavigationBarView.c_2 {
  public final BrowserActivity activity;

  @Override
  public void onSuccess(Object object) {
    BrowserActivity browserActivity = this.activity;
    com.google.android.play.core.appupdate.a_2 updateInfo = (com.google.android.play.core.appupdate.a_2) object;
    SplitDexHelper.checkParameterNotNull(browserActivity, "this$0");
    // Nothing happens unless o() returns 2, b(...) for d_2.c(1) gives a non-null value and the
    // activity's appUpdateManager is set; if any check fails, the call ends silently.
    if (updateInfo.o() == 2) {
      boolean updateAllowed = updateInfo.b(com.google.android.play.core.appupdate.d_2.c(1)) != null;
      if (updateAllowed) {
        com.google.android.play.core.appupdate.b_2 updateManager = browserActivity.appUpdateManager;
        if (updateManager != null) {
          updateManager.b(updateInfo, 1, browserActivity, browserActivity.updateRequestCode);
        }
      }
    }
  }

  public AppUpdateListener(BrowserActivity browserActivity, int i) {
    this.activity = browserActivity;
  }
}
