package launch;

import android.app.Activity;

import navigation.MainScreenDelayTask;

/** The first-run screen is the main browser screen, so this opens it the same way. */
public class FirstRunDelayTask extends MainScreenDelayTask {
    public FirstRunDelayTask(Activity activity) {
        super(activity);
    }
}
