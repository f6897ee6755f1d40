/*
 * Maps an inflated layout to its generated binding class for the data binding framework. A static
 * SparseIntArray turns each of 28 layout resource ids into a private code from 1 to 28.
 * getDataBinder looks up that code, checks that the root view's tag names the same layout, and
 * constructs the matching binding with the given component. An unknown layout yields null, while a
 * known layout with a missing or mismatched tag throws. The View[] overload serves only the two
 * layouts whose bindings take a view array, and collectDependencies gives the framework two
 * further mappers.
 */
package com.fentevik.sbrowserlite;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityBrowserTopAppBarBinding;
import app.databinding.BookmarkFormBinding;
import app.databinding.BookmarkItemBindingImpl;
import app.databinding.BookmarkListBinding;
import app.databinding.BookmarkListItemBinding;
import app.databinding.BookmarksBinding;
import app.databinding.BrowserBinding;
import app.databinding.CommentExpansionBinding;
import app.databinding.DownloadDetailBinding;
import app.databinding.DownloadListBinding;
import app.databinding.DownloadOptionsBinding;
import app.databinding.FileManagerBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.MenuBindingImpl;
import app.databinding.ProgressBinding;
import app.databinding.SearchBinding;
import app.databinding.SearchToolbarBinding;
import app.databinding.SessionListBinding;
import app.databinding.ShareMenuBinding;
import app.databinding.TabBarBinding;
import app.databinding.TabCardBinding;
import app.databinding.TabItemBinding;
import app.databinding.TabItemDeleteBinding;
import app.databinding.TabsMenuAppBarBinding;
import app.databinding.TabsMenuBinding;
import app.databinding.TextProgressBarBinding;
import app.databinding.ToolbarButtonsBinding;
import app.databinding.UrlInputBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes run 1 through 28 with no gaps, and 0 is never used because SparseIntArray.get returns 0
   * for a missing key. A new layout therefore needs the next positive code, a put in the static
   * block and a case in each matching switch.
   */
  private static final int LAYOUT_ACTIVITYBROWSERBOOKMARKS = 1;

  private static final int LAYOUT_ACTIVITYBROWSERBOTTOMAPPBAR = 2;

  private static final int LAYOUT_ACTIVITYBROWSERTOPAPPBAR = 3;

  private static final int LAYOUT_ACTIVITYFILEMANAGERDIALOG = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_BOOKMARKDRAWERVIEW = 6;

  private static final int LAYOUT_BOOKMARKLISTITEM = 7;

  private static final int LAYOUT_BROWSERADDRESSBAR = 8;

  private static final int LAYOUT_BROWSERCONTEXTMENUDIALOG = 9;

  private static final int LAYOUT_BROWSERPROGRESSBAR = 10;

  private static final int LAYOUT_DDIALOGEDITBOOKMARK = 11;

  private static final int LAYOUT_DIALOGADDDOWNLOAD = 12;

  private static final int LAYOUT_DIALOGDOWNLOADDETAILS = 13;

  private static final int LAYOUT_DIALOGERROR = 14;

  private static final int LAYOUT_DIALOGPROGRESS = 15;

  private static final int LAYOUT_FRAGMENTDOWNLOADLIST = 16;

  private static final int LAYOUT_ITEMBROWSERBOOKMARKSLIST = 17;

  private static final int LAYOUT_POPUPMENUBROWSER = 18;

  private static final int LAYOUT_SEARCH = 19;

  private static final int LAYOUT_SEARCHINTERFACE = 20;

  private static final int LAYOUT_SESSIONLIST = 21;

  private static final int LAYOUT_SESSIONLISTITEM = 22;

  private static final int LAYOUT_TABDESKTOPVIEW = 23;

  private static final int LAYOUT_TABDRAWERVIEW = 24;

  private static final int LAYOUT_TABLISTITEM = 25;

  private static final int LAYOUT_TABLISTITEMHORIZONTAL = 26;

  private static final int LAYOUT_TOOLBAR = 27;

  private static final int LAYOUT_TOOLBARCONTENT = 28;

  /**
   * Filled once in the static block below before any lookup. The capacity of 28 equals the number
   * of puts, so it never has to grow. Keys are R.layout ids and values are the codes above.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(28);

  static {
    layoutIds.put(R.layout.activity_browser_bookmarks, LAYOUT_ACTIVITYBROWSERBOOKMARKS);
    layoutIds.put(R.layout.activity_browser_bottom_app_bar, LAYOUT_ACTIVITYBROWSERBOTTOMAPPBAR);
    layoutIds.put(R.layout.activity_browser_top_app_bar, LAYOUT_ACTIVITYBROWSERTOPAPPBAR);
    layoutIds.put(R.layout.activity_filemanager_dialog, LAYOUT_ACTIVITYFILEMANAGERDIALOG);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.bookmark_drawer_view, LAYOUT_BOOKMARKDRAWERVIEW);
    layoutIds.put(R.layout.bookmark_list_item, LAYOUT_BOOKMARKLISTITEM);
    layoutIds.put(R.layout.browser_address_bar, LAYOUT_BROWSERADDRESSBAR);
    layoutIds.put(R.layout.browser_context_menu_dialog, LAYOUT_BROWSERCONTEXTMENUDIALOG);
    layoutIds.put(R.layout.browser_progress_bar, LAYOUT_BROWSERPROGRESSBAR);
    layoutIds.put(R.layout.ddialog_edit_bookmark, LAYOUT_DDIALOGEDITBOOKMARK);
    layoutIds.put(R.layout.dialog_add_download, LAYOUT_DIALOGADDDOWNLOAD);
    layoutIds.put(R.layout.dialog_download_details, LAYOUT_DIALOGDOWNLOADDETAILS);
    layoutIds.put(R.layout.dialog_error, LAYOUT_DIALOGERROR);
    layoutIds.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    layoutIds.put(R.layout.fragment_download_list, LAYOUT_FRAGMENTDOWNLOADLIST);
    layoutIds.put(R.layout.item_browser_bookmarks_list, LAYOUT_ITEMBROWSERBOOKMARKSLIST);
    layoutIds.put(R.layout.popup_menu_browser, LAYOUT_POPUPMENUBROWSER);
    layoutIds.put(R.layout.search, LAYOUT_SEARCH);
    layoutIds.put(R.layout.search_interface, LAYOUT_SEARCHINTERFACE);
    layoutIds.put(R.layout.session_list, LAYOUT_SESSIONLIST);
    layoutIds.put(R.layout.session_list_item, LAYOUT_SESSIONLISTITEM);
    layoutIds.put(R.layout.tab_desktop_view, LAYOUT_TABDESKTOPVIEW);
    layoutIds.put(R.layout.tab_drawer_view, LAYOUT_TABDRAWERVIEW);
    layoutIds.put(R.layout.tab_list_item, LAYOUT_TABLISTITEM);
    layoutIds.put(R.layout.tab_list_item_horizontal, LAYOUT_TABLISTITEMHORIZONTAL);
    layoutIds.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    layoutIds.put(R.layout.toolbar_content, LAYOUT_TOOLBARCONTENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, sized for exactly the two mappers added: the data binding
    // base adapters and the editor library's own mapper. Layouts owned by those libraries are left
    // to them rather than listed in layoutIds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.ahmadaghazadeh.editor.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not a key gives 0, fails the check below and makes the method return null.
    // Example: R.layout.toolbar gives 27, which reaches the LAYOUT_TOOLBAR case and, with a
    // matching tag, returns a TabBarBinding.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what ties the view to a layout, so a null tag throws RuntimeException before
      // the switch instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBROWSERBOOKMARKS: {
          // The tag must equal the exact string layout/<name>_0. equals is also false for a tag
          // that is not a String, so any other tag object ends in the IllegalArgumentException,
          // which reports the tag received.
          if ("layout/activity_browser_bookmarks_0".equals(tag)) {
            return new BookmarksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser_bookmarks is invalid. Received: " + tag);
        }
        // Binding class names do not follow the layout names: activity_browser_bottom_app_bar
        // builds a BrowserBinding. The switch, not the name, decides which class a layout gets.
        case  LAYOUT_ACTIVITYBROWSERBOTTOMAPPBAR: {
          if ("layout/activity_browser_bottom_app_bar_0".equals(tag)) {
            return new BrowserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser_bottom_app_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROWSERTOPAPPBAR: {
          if ("layout/activity_browser_top_app_bar_0".equals(tag)) {
            return new ActivityBrowserTopAppBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser_top_app_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILEMANAGERDIALOG: {
          if ("layout/activity_filemanager_dialog_0".equals(tag)) {
            return new FileManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filemanager_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKMARKDRAWERVIEW: {
          if ("layout/bookmark_drawer_view_0".equals(tag)) {
            return new BookmarkListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bookmark_drawer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKMARKLISTITEM: {
          if ("layout/bookmark_list_item_0".equals(tag)) {
            return new BookmarkListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bookmark_list_item is invalid. Received: " + tag);
        }
        // browser_address_bar goes through the View[] constructor, so the single root view is
        // wrapped in a one-element array. The array overload below builds the same class from
        // several views.
        case  LAYOUT_BROWSERADDRESSBAR: {
          if ("layout/browser_address_bar_0".equals(tag)) {
            return new UrlInputBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for browser_address_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_BROWSERCONTEXTMENUDIALOG: {
          if ("layout/browser_context_menu_dialog_0".equals(tag)) {
            return new ShareMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for browser_context_menu_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BROWSERPROGRESSBAR: {
          if ("layout/browser_progress_bar_0".equals(tag)) {
            return new ProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for browser_progress_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_DDIALOGEDITBOOKMARK: {
          if ("layout/ddialog_edit_bookmark_0".equals(tag)) {
            return new BookmarkFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ddialog_edit_bookmark is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDDOWNLOAD: {
          if ("layout/dialog_add_download_0".equals(tag)) {
            return new DownloadOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADDETAILS: {
          if ("layout/dialog_download_details_0".equals(tag)) {
            return new DownloadDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_details is invalid. Received: " + tag);
        }
        // Example: a view inflated from dialog_error with the tag layout/dialog_error_0 yields a
        // CommentExpansionBinding. Any other tag on that view throws.
        case  LAYOUT_DIALOGERROR: {
          if ("layout/dialog_error_0".equals(tag)) {
            return new CommentExpansionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new TextProgressBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADLIST: {
          if ("layout/fragment_download_list_0".equals(tag)) {
            return new DownloadListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBROWSERBOOKMARKSLIST: {
          if ("layout/item_browser_bookmarks_list_0".equals(tag)) {
            return new BookmarkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_browser_bookmarks_list is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPMENUBROWSER: {
          if ("layout/popup_menu_browser_0".equals(tag)) {
            return new MenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_menu_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCH: {
          if ("layout/search_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHINTERFACE: {
          if ("layout/search_interface_0".equals(tag)) {
            return new SearchToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_interface is invalid. Received: " + tag);
        }
        case  LAYOUT_SESSIONLIST: {
          if ("layout/session_list_0".equals(tag)) {
            return new SessionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for session_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SESSIONLISTITEM: {
          if ("layout/session_list_item_0".equals(tag)) {
            return new TabCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for session_list_item is invalid. Received: " + tag);
        }
        // tab_desktop_view is the other layout whose binding takes a View[]. Like
        // browser_address_bar, it also has a case in the array overload.
        case  LAYOUT_TABDESKTOPVIEW: {
          if ("layout/tab_desktop_view_0".equals(tag)) {
            return new TabsMenuAppBarBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for tab_desktop_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TABDRAWERVIEW: {
          if ("layout/tab_drawer_view_0".equals(tag)) {
            return new TabsMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_drawer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLISTITEM: {
          if ("layout/tab_list_item_0".equals(tag)) {
            return new TabItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLISTITEMHORIZONTAL: {
          if ("layout/tab_list_item_horizontal_0".equals(tag)) {
            return new TabItemDeleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_list_item_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new TabBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARCONTENT: {
          if ("layout/toolbar_content_0".equals(tag)) {
            return new ToolbarButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_content is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from layoutIds, because every known code either returns a
    // binding or throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views go to the binding without any
      // tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the two array-taking layouts have cases here. Any other known layout matches no case
      // and falls through to return null, so such layouts get a binding only through the
      // single-view overload.
      switch(localizedLayoutId) {
        case  LAYOUT_BROWSERADDRESSBAR: {
          if ("layout/browser_address_bar_0".equals(tag)) {
            return new UrlInputBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for browser_address_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TABDESKTOPVIEW: {
          if ("layout/tab_desktop_view_0".equals(tag)) {
            return new TabsMenuAppBarBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for tab_desktop_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
}
