// Stand-in for the Grant permissions library's PermissionsResultAction: told once whether every permission of one request was granted.
package permissions;

import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

/** Waits for the results of one request: onGranted once all are granted, onDenied at the first denial. */
public abstract class PermissionCallback {
    final Set<String> waiting = new HashSet<>();

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    /** Takes one permission's result; true once this callback has had its answer. */
    boolean onResult(String permission, int result) {
        if (!waiting.remove(permission)) {
            return false;
        }
        if (result != PackageManager.PERMISSION_GRANTED) {
            waiting.clear();
            onDenied(permission);
            return true;
        }
        if (waiting.isEmpty()) {
            onGranted();
            return true;
        }
        return false;
    }
}
