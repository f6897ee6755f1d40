/*
 * Checks the settings screen's titles and its two-pane layout under Robolectric. On the default
 * screen the toolbar reads Settings, a detail title follows the view model and Up finishes the
 * activity. Under sw600dp, choosing a page puts it beside the list.
 */
package com.fentevik.sbrowserlite.downloader.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.fentevik.sbrowserlite.R;

import q4.AdvancedSettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DSettingsActivityTest {
    @Test
    public void titledSettingsDetailTitleFollowsViewModelAndUpFinishes() {
        DSettingsActivity activity = Robolectric.buildActivity(DSettingsActivity.class).setup().get();
        assertEquals("Settings", ((Toolbar) activity.findViewById(R.id.dtoolbar)).getTitle().toString());

        // Setting the detail value on the view model is enough to update the detail title view.
        activity.viewModel.detail.j("Basic");
        assertEquals("Basic", ((TextView) activity.findViewById(R.id.detail_title)).getText().toString());

        // A home menu item stands for the toolbar's Up button.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onLargeScreensAPageOpensBesideTheListUnderItsTitle() {
        DSettingsActivity activity = Robolectric.buildActivity(DSettingsActivity.class).setup().get();
        ((SettingsFragment) activity.getSupportFragmentManager().getFragments().get(0))
                .findPreference("AdvancedSettingsFragment").performClick();

        // On a large screen the chosen page becomes the second fragment, the only child of the
        // detail container, under its title.
        assertEquals("Advanced", ((TextView) activity.findViewById(R.id.detail_title)).getText().toString());
        assertEquals(AdvancedSettingsFragment.class, activity.getSupportFragmentManager().getFragments().get(1).getClass());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.detail_fragment_container)).getChildCount());
    }
}
