/*
 * Exercises the popup menu's rows against an activity with no page in it. Each test inflates a
 * fresh popup from the activity's layout inflater and clicks rows through its binding. It then
 * checks the started intent, the finishing flag, the popup's showing state or the stored
 * preferences.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.fentevik.sbrowserlite.IncognitoActivity;
import com.fentevik.sbrowserlite.MainActivity;
import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;
import com.fentevik.sbrowserlite.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cache.UserPreferences;
import app.inject.AppGraphImpl;
import app.ui.Injector;

/**
 * The menu on a browser screen that has not started, so no page is loaded; BrowserMenuScreenTest
 * opens it on the running screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserMenuPopupTest {
    /**
     * The activity is built but never driven through its lifecycle, so onCreate has not run on it.
     */
    private final BrowserActivity activity = Robolectric.buildActivity(MainActivity.class).get();

    private static BrowserMenuPopup open(BrowserActivity activity) {
        return new BrowserMenuPopup(activity.getLayoutInflater());
    }

    @Test
    public void settingsRowOpensSettings() {
        BrowserMenuPopup popup = open(activity);
        // The popup is shown first so the test can check that picking the row dismisses it.
        popup.showAsDropDown(activity.getWindow().getDecorView());
        popup.binding.menuItemSettings.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(popup.isShowing());
    }

    @Test
    public void exitRowClosesTheBrowser() {
        open(activity).binding.menuItemExit.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void desktopModeRowIsStoredAndAppliedToPages() {
        UserPreferences preferences = ((AppGraphImpl) Injector.component(activity)).userPreferences.get();
        BrowserMenuPopup popup = open(activity);
        // The click writes desktop mode to the injected preferences. applyPagePreferences then
        // turns that state into a new WebView's user agent.
        popup.binding.menuItemDesktopMode.performClick();
        assertTrue(preferences.getDesktopModeEnabled());
        WebView page = new WebView(activity);
        BrowserMenuPopup.applyPagePreferences(page);
        assertEquals(BrowserMenuPopup.DESKTOP_USER_AGENT, page.getSettings().getUserAgentString());
        // The row shows the stored state the next time the menu opens, and a click turns it off.
        popup = open(activity);
        assertTrue(popup.binding.menuItemDesktopMode.isChecked());
        popup.binding.menuItemDesktopMode.performClick();
        assertFalse(preferences.getDesktopModeEnabled());
    }

    @Test
    public void pageRowsDoNothingWithNoPageLoaded() {
        BrowserMenuPopup popup = open(activity);
        for (View row : new View[] {popup.binding.menuItemShare, popup.binding.menuItemAddBookmark,
                popup.binding.menuItemPrint, popup.binding.menuItemFind, popup.binding.menuItemAddToHome,
                popup.binding.menuItemTranslate, popup.binding.menuItemReaderMode}) {
            // The popup is shown again before each row, since each click should dismiss it even
            // when the row has nothing to act on.
            popup.showAsDropDown(activity.getWindow().getDecorView());
            row.performClick();
            assertFalse(popup.isShowing());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void incognitoHidesIncognitoSessionsAndSettings() {
        // Only visibility is checked, so the incognito activity is built without setup, like the
        // main one above.
        BrowserMenuPopup popup = open(Robolectric.buildActivity(IncognitoActivity.class).get());
        assertEquals(View.GONE, popup.binding.menuItemIncognito.getVisibility());
        assertEquals(View.GONE, popup.binding.menuItemSessions.getVisibility());
        assertEquals(View.GONE, popup.binding.menuItemSettings.getVisibility());
        assertEquals(View.VISIBLE, popup.binding.menuItemNewTab.getVisibility());
    }
}
