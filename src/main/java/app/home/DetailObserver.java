package app.home;

import androidx.lifecycle.Observer;

import com.fentevik.sbrowserlite.downloader.ui.settings.DSettingsActivity;

/**
 * Shows the title of the settings page chosen in the view model as the detail title.
 */
public final class DetailObserver implements Observer {
    public final DSettingsActivity activity;

    public DetailObserver(DSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object title) {
        activity.detailTitle.setText((CharSequence) title);
    }
}
