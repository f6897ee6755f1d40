// Stand-in for the Grant permissions library's PermissionsManager: asks the activity for the permissions it lacks and answers the callback.
package permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Asks for runtime permissions; the activity hands the system's answer to notifyPermissionsChange. */
public final class PermissionHelper {
    private static PermissionHelper instance;

    private final List<PermissionCallback> pending = new ArrayList<>();

    public static synchronized PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /** Answers at once when every permission is already held (always before Android 6), else asks the user. */
    public synchronized void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        callback.waiting.addAll(missing);
        pending.add(callback);
        activity.requestPermissions(missing.toArray(new String[0]), 1);
    }

    /** The results of a permission request, as Activity.onRequestPermissionsResult gets them. */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            Iterator<PermissionCallback> callbacks = pending.iterator();
            while (callbacks.hasNext()) {
                if (callbacks.next().onResult(permissions[i], grantResults[i])) {
                    callbacks.remove();
                }
            }
        }
    }
}
