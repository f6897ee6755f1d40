/*
 * Shows one bookmark folder's contents in the drawer once a list of bookmarks arrives. It records
 * the folder as current, wraps each Bookmark in a BookmarkItem for the adapter, switches the
 * header icon and sets the title text. The owner fragment's folderState, bookmarkAdapter and
 * bindings are the shared state written here.
 */
package app.browser2;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentevik.sbrowserlite.R;

import java.util.ArrayList;
import java.util.List;

import app.anim.IconTransitionAnimation;
import app.bookmark.Bookmark;
import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BookmarkListConsumer implements Consumer<Object> {
    public final boolean animate;
    public final BrowserFragment owner;
    public final String folder;

    public BookmarkListConsumer(BrowserFragment browserFragment, String folder, boolean animate) {
        this.owner = browserFragment;
        this.folder = folder;
        this.animate = animate;
    }

    @Override
    public final void accept(Object items) {
        BrowserFragment browserFragment = this.owner;
        String folder = this.folder;
        boolean animate = this.animate;
        List list = (List) items;
        Intrinsics.checkNotNullParameter(browserFragment, "this$0");
        // The folder is recorded before isRootFolder() is called below, so the icon is chosen
        // after the new folder is stored.
        browserFragment.folderState.currentFolder = folder;
        Intrinsics.checkNotNullExpressionValue(list, "bookmarksAndFolders");
        // collectionSizeOrDefault returns the size of a List, so the ArrayList gets exactly that
        // capacity. Each element is cast to Bookmark, so an element of any other type throws
        // ClassCastException.
        ArrayList<BookmarkItem> bookmarkItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Bookmark bookmark : (List<Bookmark>) list) {
            bookmarkItems.add(new BookmarkItem(bookmark, null));
        }
        browserFragment.bookmarkAdapter.submitItems(bookmarkItems);
        boolean useDefaultTitle = false;
        // The root folder gets the star border icon and any other folder gets the back icon. With
        // animate set, the swap runs as a 300 ms accelerate-decelerate IconTransitionAnimation;
        // otherwise the image is set at once.
        int iconRes = browserFragment.folderState.isRootFolder() ? R.drawable.round_star_border_24 : R.drawable.ic_action_back;
        if (animate) {
            ImageView imageView = browserFragment.drawerBinding.icon;
            Intrinsics.checkNotNullExpressionValue(imageView, "it");
            Intrinsics.checkNotNullParameter(imageView, "imageView");
            IconTransitionAnimation animation = new IconTransitionAnimation(imageView, iconRes);
            animation.setDuration(300L);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            imageView.startAnimation(animation);
        } else {
            browserFragment.drawerBinding.icon.setImageResource(iconRes);
        }
        TextView textView = browserFragment.getIBinding().message;
        // A null or blank folder shows the action_bookmarks string instead.
        if (folder == null || StringsKt.isBlank(folder)) {
            useDefaultTitle = true;
        }
        String title = folder;
        if (useDefaultTitle) {
            title = browserFragment.getResources().getString(R.string.action_bookmarks);
        }
        textView.setText(title);
    }
}
