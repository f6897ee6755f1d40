package com.fentevik.sbrowserlite.downloader.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fentevik.sbrowserlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DSettingsActivityTest {
    @Test
    public void titledSettingsDetailTitleFollowsViewModelAndUpFinishes() {
        DSettingsActivity activity = Robolectric.buildActivity(DSettingsActivity.class).setup().get();
        assertEquals("Settings", ((Toolbar) activity.findViewById(R.id.dtoolbar)).getTitle().toString());

        activity.viewModel.detail.j("Basic");
        assertEquals("Basic", ((TextView) activity.findViewById(R.id.detail_title)).getText().toString());

        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
