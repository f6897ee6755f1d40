/*
 * Drives the tabs drawer and the sessions sheet on a fully set-up main screen, as a user would.
 * Addresses are typed into the bottom search bar, drawer buttons and tab rows are clicked, and
 * session names are entered in the name dialog. Helpers reopen the drawer or sheet before each
 * action and idle the main looper after it, so each step sees the result of the one before. State
 * is checked through the TabManager's tab list, current session name and page URL. The shown
 * WebView is compared with the swipe-refresh container's first child.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentevik.sbrowserlite.IncognitoActivity;
import com.fentevik.sbrowserlite.MainActivity;
import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.view.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.TabCardBaseBinding;
import web.WebTab;

/** The tabs drawer and the sessions sheet, pressed as a person would on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class TabManagerTest {
    private static final String A = "https://a.example/";
    private static final String B = "https://b.example/";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private String home;

    @Before
    public void start() {
        // The controller is kept so tests can pause or recreate this same activity later.
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        activity = controller.get();
        // Read once, since the home address is what new tabs are expected to show in the URL lists
        // below.
        home = activity.homeUrl();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TabManager tabs() {
        return activity.tabsManager();
    }

    private void enter(String address) {
        SearchView bar = activity.bottomBarBinding().searchBar.searchView;
        bar.setText(address);
        // Pressing Go through onEditorAction submits the typed text as the keyboard would.
        bar.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
    }

    /** Opens the tabs drawer from the tab count and presses its button with view id id. */
    private void press(int id) {
        // Clicking the tab count opens the drawer first, so the button looked up by id is present
        // in tabsDialog.
        activity.bottomBarBinding().tabCountView.performClick();
        activity.tabsDialog.findViewById(id).performClick();
        idle();
    }

    private View tabRow(int position) {
        activity.bottomBarBinding().tabCountView.performClick();
        // Row positions follow the order of the tab list.
        return ((ViewGroup) activity.tabsDialog.findViewById(R.id.tabs_list)).getChildAt(position);
    }

    private static List<String> urls(TabManager tabs) {
        List<String> urls = new ArrayList<>();
        for (WebTab tab : tabs.tabList) {
            urls.add(tab.getUrl());
        }
        return urls;
    }

    private void openTwoTabs() {
        enter(A);
        press(R.id.action_new_tab);
        enter(B);
    }

    @Test
    public void tabsOpenedFromTheDrawerKeepTheirOwnAddressesWhenSwitched() {
        openTwoTabs();
        // Selecting a tab must also put its WebView into the swipe-refresh container, not only
        // change currentTab.
        tabRow(0).performClick();
        assertEquals(A, tabs().pageUrl());
        assertEquals(tabs().currentTab.webView, activity.mainBinding().swipeRefresh.getChildAt(0));
        tabRow(1).performClick();
        assertEquals(B, tabs().pageUrl());
        assertEquals(List.of(A, B), urls(tabs()));
    }

    @Test
    public void closingSelectsTheNeighbourAndRestoreBringsTheTabBack() {
        openTwoTabs();
        press(R.id.action_new_tab);
        tabRow(0).performClick();
        // With tabs A, B and home open, deleting the selected first tab moves the selection to B.
        tabRow(0).findViewById(R.id.deleteAction).performClick();
        assertEquals(B, tabs().pageUrl());
        // Restore puts A back at the end of the list and selects it. Closing all others then
        // leaves only A, and restoring all brings B and the home tab back after it.
        press(R.id.action_restore_tab);
        assertEquals(List.of(B, home, A), urls(tabs()));
        assertEquals(A, tabs().pageUrl());
        press(R.id.action_close_all_other_tabs);
        assertEquals(List.of(A), urls(tabs()));
        press(R.id.action_restore_all_tabs);
        assertEquals(List.of(A, B, home), urls(tabs()));
    }

    @Test
    public void recreatedScreenReopensTheSameTabsWithTheCurrentOneSelected() {
        openTwoTabs();
        press(R.id.action_new_tab);
        tabRow(1).performClick();
        // recreate tears the activity down and builds a new one, so the field must be reread from
        // the returned instance.
        activity = controller.recreate().get();
        idle();
        assertEquals(List.of(A, B, home), urls(tabs()));
        assertEquals(B, tabs().pageUrl());
        assertEquals(tabs().currentTab.webView, activity.mainBinding().swipeRefresh.getChildAt(0));
    }

    @Test
    public void startAddressOpensAfterTheSavedTabsAndIncognitoOpensOnlyItsOwn() {
        enter(A);
        // Pausing the first screen before the second one starts is what lets tab A appear in the
        // second screen's list.
        controller.pause();
        Uri missing = Uri.parse("file:///no/such/page.html");
        MainActivity opened = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, missing)).setup().get();
        // A file that can't be read opens the home page in its place.
        assertEquals(List.of(A, home), urls(opened.tabsManager()));
        assertEquals(home, opened.tabsManager().pageUrl());
        IncognitoActivity incognito = Robolectric.buildActivity(IncognitoActivity.class).setup().get();
        // The incognito screen opens only its own home page and none of the saved tabs.
        assertEquals(List.of(incognito.incognitoHomeUrl()), urls(incognito.tabsManager()));
    }

    /** Opens the sessions sheet from the tabs drawer and gives its list. */
    private ViewGroup sessions() {
        // The sessions sheet is reached through the drawer's sessions button and is then the
        // latest dialog.
        press(R.id.action_sessions);
        return ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_sessions);
    }

    private List<String> sessionNames() {
        List<String> names = new ArrayList<>();
        ViewGroup list = sessions();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.text_name)).getText().toString());
        }
        // The sheet is dismissed after reading, so the next helper call opens a fresh one.
        ShadowDialog.getLatestDialog().dismiss();
        return names;
    }

    private View session(String name) {
        sessions();
        return shownSession(name);
    }

    /** The row of the session called name in the open sessions sheet. */
    private static View shownSession(String name) {
        ViewGroup list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_sessions);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.text_name)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no session " + name);
    }

    /** Clicks button, checks that the name dialog shows, types name and presses OK. */
    private void name(View button, String name) {
        button.performClick();
        // The latest alert dialog is taken to be the one this click opened, and it must still be
        // showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.dialog_edit_text)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens the sessions sheet and gives its header button with the tooltip tooltip. */
    private View sessionsButton(int tooltip) {
        View list = sessions();
        // The header buttons are the second child of the list's parent and are matched by their
        // tooltip text.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) list.getParent()).getChildAt(1);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (activity.getString(tooltip).contentEquals(buttons.getChildAt(i).getTooltipText())) {
                return buttons.getChildAt(i);
            }
        }
        throw new AssertionError("no button " + activity.getString(tooltip));
    }

    /** Checks that the open sheet's Work row shows its edit and delete buttons when editable, and hides them when not. */
    private static void assertEditable(boolean editable) {
        View row = shownSession("Work");
        TabCardBaseBinding binding = DataBindingUtil.getBinding(row);
        int visibility = editable ? View.VISIBLE : View.GONE;
        assertEquals(visibility, row.findViewById(R.id.button_edit).getVisibility());
        // A row counts as editable only when both the edit button and the binding's content view
        // are visible.
        assertEquals(visibility, ((View) binding.content).getVisibility());
    }

    @Test
    public void headerButtonsSaveStartAndEditSessions() {
        openTwoTabs();
        name(sessionsButton(R.string.action_save_session), "Work");
        // The saved Work session holds the two open tabs, shown as the count 2.
        assertEquals("2", ((TextView) session("Work").findViewById(R.id.text_tab_count)).getText().toString());
        name(sessionsButton(R.string.action_new_session), "Fresh");
        // Starting a new session switches to it with a single home tab, while Work keeps its
        // count.
        assertEquals("Fresh", tabs().currentSessionName);
        assertEquals(List.of(home), urls(tabs()));
        assertEquals(tabs().currentTab.webView, activity.mainBinding().swipeRefresh.getChildAt(0));
        assertEquals("2", ((TextView) session("Work").findViewById(R.id.text_tab_count)).getText().toString());
        // Clicking a session row switches to it and reopens its saved tabs.
        session("Work").performClick();
        assertEquals(List.of(A, B), urls(tabs()));

        // Each click on the edit button flips the rows between plain and editable.
        View edit = sessionsButton(R.string.action_edit_sessions);
        assertEditable(false);
        edit.performClick();
        assertEditable(true);
        edit.performClick();
        assertEditable(false);
    }

    @Test
    public void sessionIsSavedListedSwitchedRenamedAndDeleted() {
        enter(A);
        name(sessionsButton(R.string.action_save_session), "Work");
        // Default is the session that existed before Work was saved.
        assertEquals(List.of("Default", "Work"), sessionNames());
        session("Default").performClick();
        assertEquals("Default", tabs().currentSessionName);
        assertEquals(List.of(home), urls(tabs()));
        session("Work").performClick();
        assertEquals(List.of(A), urls(tabs()));

        View edit = session("Work").findViewById(R.id.button_edit);
        edit.performClick();
        EditText field = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_edit_text);
        assertEquals("Work", field.getText().toString());
        // The rename dialog starts filled with the current name. Dismissing it without OK changes
        // nothing before the real rename.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        name(edit, "Home");
        assertEquals(List.of("Default", "Home"), sessionNames());
        // Switching away and back checks that the renamed session still holds tab A.
        session("Default").performClick();
        session("Home").performClick();
        assertEquals(List.of(A), urls(tabs()));

        session("Default").performClick();
        TabCardBaseBinding row = DataBindingUtil.getBinding(session("Home"));
        ((View) row.content).performClick();
        assertEquals(List.of("Default"), sessionNames());
    }

    @Test
    public void blankOrTakenSessionNameIsRefused() {
        // A name of only spaces, the name of an existing session, and an empty rename should each
        // be refused, so the list and the current session stay as they were.
        name(sessionsButton(R.string.action_new_session), "  ");
        name(sessionsButton(R.string.action_new_session), "Default");
        name(session("Default").findViewById(R.id.button_edit), "");
        assertEquals(List.of("Default"), sessionNames());
        assertEquals("Default", tabs().currentSessionName);
    }
}
