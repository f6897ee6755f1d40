/*
 * Holds every view of the menu layout in a public final field, so callers can attach listeners and
 * read states without looking views up by id. The constructor receives the views in a fixed
 * parameter order and assigns each one to the field of the same name. A subclass supplies them by
 * casting slots of its lookup array, so changing the parameter order means changing those casts as
 * well.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MenuBinding extends ViewDataBinding {
  /**
   * Assigned in the static block rather than inline, so it is not a compile-time constant; other
   * classes read it at run time instead of inlining 0.
   */
  public static final int DEFAULT_VALUE;

  /**
   * The four dividers are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final LinearLayout header;

  public final LinearLayout layoutMenuItems;

  /**
   * menuItemAdBlock, menuItemDarkMode and menuItemDesktopMode are CheckBoxes, so their checked
   * state can be read and set. The other menu items are TextViews.
   */
  public final CheckBox menuItemAdBlock;

  public final TextView menuItemAddBookmark;

  public final TextView menuItemAddToHome;

  public final TextView menuItemAdsSettings;

  public final CheckBox menuItemDarkMode;

  public final CheckBox menuItemDesktopMode;

  public final TextView menuItemDownloads;

  public final TextView menuItemExit;

  public final TextView menuItemFind;

  public final TextView menuItemHistory;

  public final TextView menuItemIncognito;

  public final TextView menuItemNewTab;

  public final TextView menuItemPrint;

  public final TextView menuItemReaderMode;

  public final TextView menuItemSessions;

  public final TextView menuItemSettings;

  public final TextView menuItemShare;

  public final TextView menuItemTranslate;

  /**
   * The back, bookmarks, forward and reload controls are ImageButtons, and MenuBindingImpl gives
   * each one a tooltip on the first pass.
   */
  public final ImageButton backButton;

  public final ImageButton bookmarksButton;

  public final ImageButton forwardButton;

  public final ImageButton reloadButton;

  public final ScrollView scrollViewItems;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The parameter order differs from the field order: the ImageButtons and the scroll view come
   * last, after the menu items.
   */
  public MenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, View divider2, View divider3, View divider4, LinearLayout header,
      LinearLayout layoutMenuItems, CheckBox menuItemAdBlock, TextView menuItemAddBookmark,
      TextView menuItemAddToHome, TextView menuItemAdsSettings, CheckBox menuItemDarkMode,
      CheckBox menuItemDesktopMode, TextView menuItemDownloads, TextView menuItemExit,
      TextView menuItemFind, TextView menuItemHistory, TextView menuItemIncognito,
      TextView menuItemNewTab, TextView menuItemPrint, TextView menuItemReaderMode,
      TextView menuItemSessions, TextView menuItemSettings, TextView menuItemShare,
      TextView menuItemTranslate, ImageButton backButton, ImageButton bookmarksButton,
      ImageButton forwardButton, ImageButton reloadButton, ScrollView scrollViewItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.header = header;
    this.layoutMenuItems = layoutMenuItems;
    this.menuItemAdBlock = menuItemAdBlock;
    this.menuItemAddBookmark = menuItemAddBookmark;
    this.menuItemAddToHome = menuItemAddToHome;
    this.menuItemAdsSettings = menuItemAdsSettings;
    this.menuItemDarkMode = menuItemDarkMode;
    this.menuItemDesktopMode = menuItemDesktopMode;
    this.menuItemDownloads = menuItemDownloads;
    this.menuItemExit = menuItemExit;
    this.menuItemFind = menuItemFind;
    this.menuItemHistory = menuItemHistory;
    this.menuItemIncognito = menuItemIncognito;
    this.menuItemNewTab = menuItemNewTab;
    this.menuItemPrint = menuItemPrint;
    this.menuItemReaderMode = menuItemReaderMode;
    this.menuItemSessions = menuItemSessions;
    this.menuItemSettings = menuItemSettings;
    this.menuItemShare = menuItemShare;
    this.menuItemTranslate = menuItemTranslate;
    this.backButton = backButton;
    this.bookmarksButton = bookmarksButton;
    this.forwardButton = forwardButton;
    this.reloadButton = reloadButton;
    this.scrollViewItems = scrollViewItems;
  }
}
