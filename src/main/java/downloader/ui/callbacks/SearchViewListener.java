package downloader.ui.callbacks;

import androidx.appcompat.widget.SearchView;

import com.fentevik.sbrowserlite.downloader.ui.main.DMainActivity;

/**
 * Holds the activity for search view callbacks and adds no methods of its own.
 */
public class SearchViewListener implements SearchView.l_2 {
    public final DMainActivity activity;

    public SearchViewListener(DMainActivity activity) {
        this.activity = activity;
    }

}
