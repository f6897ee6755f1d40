/*
 * A Runnable that starts MainActivity from the given activity and then finishes that activity, so
 * Back does not return to it.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;

import com.fentevik.sbrowserlite.MainActivity;

public class MainScreenDelayTask implements Runnable {
    public final Activity activity;

    public MainScreenDelayTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
