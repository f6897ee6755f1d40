/*
 * Checks the app's data binding mapper under Robolectric. A static table pairs each layout
 * resource with the binding class expected from it. The first test inflates every layout the
 * mapper lists through the shared inflate helper, into a throwaway FrameLayout parent, and then
 * checks the binding's class, its root tag and every view or binding field by reflection. The
 * other tests push a BrowserController through the bottom bar binding into its included address
 * bar and back, route tab drawer button clicks into a FolderController, and confirm that an
 * unmapped layout gives no binding while a mismatched root tag throws.
 */
package com.fentevik.sbrowserlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.*;
import app.folder.FolderController;

/** Each layout the app's mapper lists, inflated through DataBindingUtil as the screens do. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /**
     * A fully set-up Activity supplies the themed context; JUnit 4 builds a new test instance per
     * test method, so each test gets its own activity and inflater.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    /**
     * Expected binding class per layout id. The first test compares its size with the mapper's
     * layoutIds, and a key missing here makes get return null and fail assertSame, so the table
     * and the mapper must list the same layouts.
     */
    private static final Map<Integer, Class<?>> BINDINGS = new HashMap<>();

    static {
        // Some entries expect a generated Impl class and others the base class; assertSame on
        // getClass needs the exact runtime class.
        BINDINGS.put(R.layout.activity_browser_bookmarks, BookmarksBinding.class);
        BINDINGS.put(R.layout.activity_browser_bottom_app_bar, BrowserBinding.class);
        BINDINGS.put(R.layout.activity_browser_top_app_bar, ActivityBrowserTopAppBarBinding.class);
        BINDINGS.put(R.layout.activity_filemanager_dialog, FileManagerBindingImpl.class);
        BINDINGS.put(R.layout.activity_main, MainBindingImpl.class);
        BINDINGS.put(R.layout.bookmark_drawer_view, BookmarkListBinding.class);
        BINDINGS.put(R.layout.bookmark_list_item, BookmarkListItemBinding.class);
        BINDINGS.put(R.layout.browser_address_bar, UrlInputBinding.class);
        BINDINGS.put(R.layout.browser_context_menu_dialog, ShareMenuBinding.class);
        BINDINGS.put(R.layout.browser_progress_bar, ProgressBinding.class);
        BINDINGS.put(R.layout.ddialog_edit_bookmark, BookmarkFormBinding.class);
        BINDINGS.put(R.layout.dialog_add_download, DownloadOptionsBinding.class);
        BINDINGS.put(R.layout.dialog_download_details, DownloadDetailBinding.class);
        BINDINGS.put(R.layout.dialog_error, CommentExpansionBinding.class);
        BINDINGS.put(R.layout.dialog_progress, TextProgressBarBinding.class);
        BINDINGS.put(R.layout.fragment_download_list, DownloadListBinding.class);
        BINDINGS.put(R.layout.item_browser_bookmarks_list, BookmarkItemBindingImpl.class);
        BINDINGS.put(R.layout.popup_menu_browser, MenuBindingImpl.class);
        BINDINGS.put(R.layout.search, SearchBinding.class);
        BINDINGS.put(R.layout.search_interface, SearchToolbarBinding.class);
        BINDINGS.put(R.layout.session_list, SessionListBinding.class);
        BINDINGS.put(R.layout.session_list_item, TabCardBinding.class);
        BINDINGS.put(R.layout.tab_desktop_view, TabsMenuAppBarBinding.class);
        BINDINGS.put(R.layout.tab_drawer_view, TabsMenuBinding.class);
        BINDINGS.put(R.layout.tab_list_item, TabItemBinding.class);
        BINDINGS.put(R.layout.tab_list_item_horizontal, TabItemDeleteBinding.class);
        BINDINGS.put(R.layout.toolbar, TabBarBinding.class);
        BINDINGS.put(R.layout.toolbar_content, ToolbarButtonsBinding.class);
    }

    /** Inflates into a parent, so a merge layout's several roots are bound together. */
    private <T extends ViewDataBinding> T inflate(int layoutId) {
        // Attaching to a parent is needed for layouts whose root is a merge tag, which
        // LayoutInflater cannot inflate without a parent; DataBindingUtil gives null when the
        // mapper has no binding for the id, which the last test relies on.
        T binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(activity), true);
        // A null binding passes straight back; otherwise pending bindings run at once so bound
        // values reach the views before any assertion.
        if (binding != null) {
            binding.executePendingBindings();
        }
        return binding;
    }

    @Test
    public void everyMappedLayoutGivesItsBindingWithAllItsViews() throws Exception {
        // Both sizes must match, so adding a layout to the mapper without an entry here, or the
        // reverse, fails the count.
        assertEquals(BINDINGS.size(), DataBinderMapperImpl.layoutIds.size());
        List<String> missing = new ArrayList<>();
        for (int i = 0; i < DataBinderMapperImpl.layoutIds.size(); i++) {
            // keyAt walks the mapper's own table by index, so each listed layout is inflated once.
            int layoutId = DataBinderMapperImpl.layoutIds.keyAt(i);
            // The resource entry name labels every assertion message and every entry collected in
            // missing.
            String name = activity.getResources().getResourceEntryName(layoutId);
            ViewDataBinding binding = inflate(layoutId);
            assertNotNull(name, binding);
            assertSame(name, BINDINGS.get(layoutId), binding.getClass());
            // The root view must hand back this same binding, which shows the mapper tagged the
            // root during inflation.
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            // Walks from the runtime class up through its superclasses, stopping before
            // ViewDataBinding, so fields declared on a base binding class are checked as well as
            // those on its Impl.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    Class<?> type = field.getType();
                    // Only instance fields typed as a View, as another binding (an included
                    // layout) or as plain Object are checked; static fields and fields of any
                    // other type are skipped.
                    if (Modifier.isStatic(field.getModifiers()) || !(View.class.isAssignableFrom(type)
                            || ViewDataBinding.class.isAssignableFrom(type) || type == Object.class)) {
                        continue;
                    }
                    // Generated fields need not be public, so access is forced before reading.
                    field.setAccessible(true);
                    // A null field means the view or include was not bound; the name is collected
                    // instead of failing at once, so one run reports every gap.
                    if (field.get(binding) == null) {
                        missing.add(name + "." + field.getName());
                    }
                }
            }
        }
        // The list text is the failure message, for example [toolbar.rootLayout] for a single gap.
        assertTrue(missing.toString(), missing.isEmpty());
    }

    @Test
    public void browserViewModelReachesTheIncludedAddressBarBothWays() {
        BrowserBinding binding = inflate(R.layout.activity_browser_bottom_app_bar);
        // The include field has a looser declared type, so it is cast to the address bar's binding
        // class.
        UrlInputBinding addressBar = (UrlInputBinding) binding.addressBarBinding;
        BrowserController controller = new BrowserController();
        // The URL is set before the view model is attached, so the first executePendingBindings
        // pushes it straight into the text field.
        controller.url.set("example.org");
        binding.setViewModel(controller);
        binding.executePendingBindings();
        assertEquals("example.org", addressBar.textInput.getText().toString());
        assertEquals(View.VISIBLE, addressBar.clearIcon.getVisibility());

        // Once attached, a change to the observable schedules a rebind rather than applying it, so
        // the main looper is idled before the views are read.
        controller.url.set("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", addressBar.textInput.getText().toString());
        // An empty address hides the clear icon, while the non-empty one above showed it.
        assertEquals(View.GONE, addressBar.clearIcon.getVisibility());

        // Typing writes back into controller.url with no looper idle, which shows the two-way
        // binding.
        addressBar.textInput.setText("typed.example");
        assertEquals("typed.example", controller.url.get());
    }

    @Test
    public void tabsDrawerButtonClickReachesTheController() {
        TabsMenuBinding binding = inflate(R.layout.tab_drawer_view);
        List<Integer> clicks = new ArrayList<>();
        // The anonymous subclass records each id passed to onActionClick, in click order.
        binding.setViewModel(new FolderController() {
            @Override
            public void onActionClick(int id) {
                clicks.add(id);
            }
        });
        binding.restoreTabButton.performClick();
        binding.closeOthersButton.performClick();
        // Order matters: restore then close-others, each click carrying its own action id.
        assertEquals(List.of(R.id.action_restore_tab, R.id.action_close_all_other_tabs), clicks);
    }

    @Test
    public void unknownLayoutGivesNoBindingAndAWrongRootTagIsRejected() {
        // dialog_about has no entry in the mapper, so inflate returns null instead of a binding.
        assertNull(inflate(R.layout.dialog_about));
        View view = new View(activity);
        // The tag names the toolbar layout while getDataBinder is asked for the search layout, and
        // the mismatch must throw.
        view.setTag("layout/toolbar_0");
        assertThrows(IllegalArgumentException.class,
                () -> new DataBinderMapperImpl().getDataBinder(null, view, R.layout.search));
    }
}
