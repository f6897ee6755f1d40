/*
 * Turns the search box text into a filter on the activity's view model, then emits on
 * filterChanged.
 */
package downloader.ui.callbacks;

import androidx.appcompat.widget.SearchView;

import com.fentevik.sbrowserlite.downloader.ui.main.DMainActivity;

import app.downloader.filter.AcceptAllFilter;
import util.CommonUtils;

/**
 * The search box of the download list: each change of its text keeps the downloads whose name
 * holds it.
 */
public class SearchViewListener implements SearchView.l_2 {
    public final DMainActivity activity;

    public SearchViewListener(DMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting runs the same code as typing, so pressing search just rebuilds the filter for
        // the current text.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        String query = CommonUtils.lowerTrim(newText);
        DownloadFilterModel viewModel = activity.viewModel;
        // An empty query uses AcceptAllFilter, so clearing the box lets every download through.
        // Otherwise the lambda tests each file name against the query captured here.
        viewModel.searchFilter = query.isEmpty() ? AcceptAllFilter.INSTANCE
                : info -> CommonUtils.toLowerEnglish(info.info.fileName).contains(query);
        // Emitted after searchFilter is assigned, so anything that reacts to the signal reads the
        // new filter.
        viewModel.filterChanged.emit(true);
        return true;
    }
}
