/*
 * Binds the menu layout's views and gives each of its four image buttons a tooltip on the first
 * pass; nothing else in the layout is bound to data. The constructor fills a 30-slot array with
 * mapBindings, passes the slots to MenuBinding in its parameter order and then schedules the pass
 * through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentevik.sbrowserlite.R;

public class MenuBindingImpl extends MenuBinding  {

    /**
     * Views found by id take slots 5 to 29. Slot 0 is the root LinearLayout, and slots 1 to 4 are
     * the back, forward, reload and bookmarks buttons, found through their layout tags because
     * executeBindings binds them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.scrollViewItems, 7);
        sViewsWithIds.put(R.id.layoutMenuItems, 8);
        sViewsWithIds.put(R.id.menuItemNewTab, 9);
        sViewsWithIds.put(R.id.menuItemIncognito, 10);
        sViewsWithIds.put(R.id.menuItemSessions, 11);
        sViewsWithIds.put(R.id.menuItemAddBookmark, 12);
        sViewsWithIds.put(R.id.menuItemHistory, 13);
        sViewsWithIds.put(R.id.menuItemDownloads, 14);
        sViewsWithIds.put(R.id.menuItemPrint, 15);
        sViewsWithIds.put(R.id.divider2, 16);
        sViewsWithIds.put(R.id.menuItemShare, 17);
        sViewsWithIds.put(R.id.menuItemFind, 18);
        sViewsWithIds.put(R.id.menuItemAddToHome, 19);
        sViewsWithIds.put(R.id.divider3, 20);
        sViewsWithIds.put(R.id.menuItemDesktopMode, 21);
        sViewsWithIds.put(R.id.menuItemDarkMode, 22);
        sViewsWithIds.put(R.id.menuItemAdBlock, 23);
        sViewsWithIds.put(R.id.divider4, 24);
        sViewsWithIds.put(R.id.menuItemTranslate, 25);
        sViewsWithIds.put(R.id.menuItemReaderMode, 26);
        sViewsWithIds.put(R.id.menuItemAdsSettings, 27);
        sViewsWithIds.put(R.id.menuItemSettings, 28);
        sViewsWithIds.put(R.id.menuItemExit, 29);
    }
    /**
     * Every bit is set at construction, so hasPendingBindings is true until the first pass clears
     * it.
     */
    public long mDirtyFlags = -1L;

    public MenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private MenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because no observable feeds this layout, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (View) bindings[16]
            , (View) bindings[20]
            , (View) bindings[24]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (CheckBox) bindings[23]
            , (TextView) bindings[12]
            , (TextView) bindings[19]
            , (TextView) bindings[27]
            , (CheckBox) bindings[22]
            , (CheckBox) bindings[21]
            , (TextView) bindings[14]
            , (TextView) bindings[29]
            , (TextView) bindings[18]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[26]
            , (TextView) bindings[11]
            , (TextView) bindings[28]
            , (TextView) bindings[17]
            , (TextView) bindings[25]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (ScrollView) bindings[7]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the lookup tags on the root and the four buttons once they are assigned.
        this.backButton.setTag(null);
        this.bookmarksButton.setTag(null);
        this.forwardButton.setTag(null);
        this.reloadButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes and clears the mask under the lock, so an invalidateAll during the pass leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, which the constructor calls. Tooltips are
        // therefore applied on the first pass and again only after another invalidateAll. Each
        // call passes the button, a string resource and the button again.
        if ((dirtyFlags & 0x1L) != 0) {
            TooltipBindings.setTooltipText(this.backButton, R.string.action_back, this.backButton);
            TooltipBindings.setTooltipText(this.bookmarksButton, R.string.action_bookmarks, this.bookmarksButton);
            TooltipBindings.setTooltipText(this.forwardButton, R.string.action_forward, this.forwardButton);
            TooltipBindings.setTooltipText(this.reloadButton, R.string.action_reload, this.reloadButton);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the single bit that executeBindings checks.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
