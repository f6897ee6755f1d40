// Stand-in for androidx.activity's ActivityResultLauncher for StartActivityForResult: a(intent, options) =
// launch, which starts the activity for a result that the registering activity hands to the callback.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultLauncher {
    public final int requestCode;
    private final Activity activity;
    public final ActivityResultCallback<ActivityResult> callback;

    public ActivityResultLauncher(Activity activity, int requestCode, ActivityResultCallback<ActivityResult> callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    public void a(Intent input, Object options) {
        activity.startActivityForResult(input, requestCode);
    }
}
