package app.bookmarks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevik.sbrowserlite.downloader.core.storage.AppDatabase;
import com.fentevik.sbrowserlite.downloader.ui.adddownload.AddDownloadActivity;

import app.data.KeyRepository;
import app.home.DispatchCallback;
import eventbus.EventBusHolder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;

/**
 * The download-folder list on the add-download form: the folders stored in the downloader's
 * database, shown once the database holds its first-run entries; its view model and the
 * background work it started.
 */
public class FolderListFragment extends Fragment {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final FolderListAdapter adapter = new FolderListAdapter();
    public FolderViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new RecyclerView(inflater.getContext(), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AddDownloadActivity form = (AddDownloadActivity) requireActivity();
        AppDatabase database = AppDatabase.getInstance(form);
        viewModel = new FolderViewModel(form.engine.preferences, new KeyRepository(form, database.entryDao()));
        viewModel.state.selectedKey = form.viewModel.state.folder;
        adapter.listener = new FolderClickHandler(this);
        ((RecyclerView) view).setAdapter(adapter);
        EventBusHolder holder = form.viewModel.holder;
        holder.items.f(form, folders -> form.runOnUiThread(() -> adapter.submitList(folders)));
        database.databaseCreated.f(form, created ->
                database.entryDao().observeFolders().f(form, new DispatchCallback(holder, database)));
        // Opening the database makes it on a first start, and making it seeds the folders.
        new CompletableFromAction(database::getWritableDatabase).subscribeOn(Schedulers.io()).subscribe();
    }
}
