// Stand-in for Play Core's AppUpdateManager (short names as called: a() = getAppUpdateInfo(), b(...) = startUpdateFlowForResult): there is no Play Store here, so it answers that no update is available unless a test sets updateInfo.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import tasks.PendingTask;

public final class b_2 {
  public a_2 updateInfo = new a_2(1);
  /** The request code of the last update flow asked for, or -1. */
  public int startedRequestCode = -1;

  public PendingTask a() {
    return new PendingTask(updateInfo);
  }

  public boolean b(a_2 info, int type, Activity activity, int requestCode) {
    startedRequestCode = requestCode;
    return true;
  }
}
