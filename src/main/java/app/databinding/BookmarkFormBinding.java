/*
 * Concrete binding for the bookmark form layout with no bound expressions. It locates the four
 * form views and tags the root with itself, and it keeps only a dirty flag that each rebind
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fentevik.sbrowserlite.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BookmarkFormBinding extends BookmarkFormBaseBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root and
     * needs no entry.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_name, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.layout_url, 3);
        sViewsWithIds.put(R.id.url, 4);
    }

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * clears it.
     */
    public long mDirtyFlags = -1L;

    public BookmarkFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private BookmarkFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
            Object[] bindings) {
        // Slots follow the map above: 1 and 3 are the layouts, and 2 and 4 are the edit texts. The
        // casts therefore supply layoutName, layoutUrl, name and url in that order.
        super(bindingComponent, view, 0
                , (TextInputLayout) bindings[1]
                , (TextInputLayout) bindings[3]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final @NonNull Object object, final int branch) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
