/*
 * Builds the main download list from DownloadFilterModel's item stream, with the drawer's
 * category, status, date and sorting choices read from shared preferences and pushed into that
 * model before the list subscribes. A row tap toggles the multi-selection, opens a finished file
 * in another app, or shows a details dialog; row actions share, copy, delete or cancel. Dialog
 * events and preference changes go to two OptionsDialogHandler instances, and on old Android
 * versions the storage permission is requested at start, with the answer passed to
 * StoragePermissionCallback. onDestroy unregisters the preference listener and releases the model
 * and subscriptions.
 */
package com.fentevik.sbrowserlite.downloader.ui.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.l_2;
import androidx.recyclerview.widget.RecyclerView;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadPiece;
import com.fentevik.sbrowserlite.downloader.core.storage.AppDatabase;
import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserActivity;
import com.fentevik.sbrowserlite.downloader.ui.customview.EmptyRecyclerView;
import com.fentevik.sbrowserlite.downloader.ui.settings.DSettingsActivity;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.databinding.DownloadDetailBinding;
import app.drawer.DrawerAdapter;
import app.drawer.DrawerChild;
import app.drawer.DrawerGroup;
import downloader.ui.callbacks.DownloadFilterModel;
import downloader.ui.callbacks.DownloadListAdapter;
import downloader.ui.callbacks.OptionsDialogHandler;
import downloader.ui.callbacks.SearchViewListener;
import downloader.ui.callbacks.StoragePermissionCallback;
import filter.DrawerFilters;
import app.model.DownloadViewModel;
import io.reactivex.disposables.CompositeDisposable;
import selection.ItemSelection;
import status.StatusCode;
import ui.DialogBase;
import ui.PermissionDeniedDialog;

/**
 * The download manager's main screen: the stored downloads, the drawer that filters and sorts
 * them, the search box, and the actions on each row.
 */
public class DMainActivity extends AppCompatActivity implements DownloadListAdapter.QueueItemListener,
        DownloadListAdapter.FinishedItemListener, DialogBase.Listener {
    /** Read by the screen's handlers before they use it; it carries no value. */
    public static final int MODE = 0;
    /**
     * Request code matched in onRequestPermissionsResult to tell this request apart from any
     * other.
     */
    private static final int STORAGE_PERMISSION_REQUEST = 1;

    public DownloadFilterModel viewModel;
    public DrawerLayout drawerLayout;
    public l_2 aboutDialog;
    public PermissionDeniedDialog permDeniedDialog;
    public ActivityResultLauncher<String> permissionLauncher;
    public DownloadListAdapter adapter;
    public ItemSelection<DownloadItem> selection;
    public RecyclerViewExpandableItemManager expandableManager;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept in a field because SharedPreferences holds its listeners only weakly, and so that
     * onDestroy can unregister the same instance.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefsListener;
    private StoragePermissionCallback permissionCallback;
    private OptionsDialogHandler dialogHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        toolbar.setNavigationOnClickListener(v -> drawerLayout.openDrawer(Gravity.START));

        // Created before setupDrawer and setupList, which write the saved filters into it and
        // subscribe to its items.
        viewModel = new DownloadFilterModel(AppDatabase.getInstance(this).downloadDao());
        setupDrawer();
        setupList();
        ((SearchView) findViewById(R.id.search)).setOnQueryTextListener(new SearchViewListener(this));

        // Dialog events reach this handler, built with 1, through onDialogEvent; preference
        // changes reach a second one built with 0.
        dialogHandler = new OptionsDialogHandler(this, 1);
        OptionsDialogHandler prefsHandler = new OptionsDialogHandler(this, 0);
        // Only the changed key is passed on, not the preferences object.
        prefsListener = (prefs, key) -> prefsHandler.accept(key);
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(prefsListener);

        permissionCallback = new StoragePermissionCallback(this, 0);
        // Sends the launch to requestPermissions with the fixed request code, so the answer
        // arrives in onRequestPermissionsResult.
        permissionLauncher = new ActivityResultLauncher<String>() {
            @Override
            public void a(String permission, Object options) {
                requestPermissions(new String[]{permission}, STORAGE_PERMISSION_REQUEST);
            }
        };
        // Before Android 10 the downloads are written to shared storage, which needs the permission.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.a(Manifest.permission.WRITE_EXTERNAL_STORAGE, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_REQUEST) {
            // An empty grantResults, as when the request is interrupted, counts as denied, and so
            // does any first result that is not granted.
            permissionCallback.onActivityResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    @Override
    public void onDialogEvent(DialogBase.Event event) {
        // Every dialog event goes to the same handler, whichever dialog sent it.
        dialogHandler.accept(event);
    }

    private void setupDrawer() {
        List<DrawerGroup> groups = new ArrayList<>();
        DrawerGroup category = drawerGroup(R.integer.drawer_category_id, R.string.drawer_category,
                R.array.drawer_category_items, R.string.drawer_category_selected_item, R.drawable.ic_drawer_category);
        DrawerGroup status = drawerGroup(R.integer.drawer_status_id, R.string.drawer_status,
                R.array.drawer_status_items, R.string.drawer_status_selected_item, R.drawable.ic_drawer_status);
        DrawerGroup date = drawerGroup(R.integer.drawer_date_added_id, R.string.drawer_date_added,
                R.array.drawer_date_added_items, R.string.drawer_time_selected_item, R.drawable.ic_drawer_date);
        DrawerGroup sorting = drawerGroup(R.integer.drawer_sorting_id, R.string.drawer_sorting,
                R.array.drawer_sorting_items, R.string.drawer_sorting_selected_item, R.drawable.ic_drawer_sorting);
        // This order is the drawer's group order, and the expand loop below indexes this same
        // list.
        Collections.addAll(groups, category, status, date, sorting);

        // The choices remembered from the last time.
        viewModel.categoryFilter = DrawerFilters.categoryFilterById(this, category.selectedId);
        viewModel.statusFilter = DrawerFilters.statusFilterById(this, status.selectedId);
        viewModel.dateAddedFilter = DrawerFilters.dateAddedFilterById(this, date.selectedId);
        viewModel.applySorting(DrawerFilters.sortingById(this, sorting.selectedId), true);

        expandableManager = new RecyclerViewExpandableItemManager();
        DrawerAdapter drawerAdapter = new DrawerAdapter(groups, expandableManager, new StoragePermissionCallback(this, 2));
        RecyclerView drawerList = findViewById(R.id.drawer_items);
        // The drawer list shows the wrapped adapter from expandableManager, not drawerAdapter
        // itself, so expanding and collapsing go through the manager.
        drawerList.setAdapter(expandableManager.createWrappedAdapter(drawerAdapter));
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).expanded) {
                // Runs after the wrapped adapter is attached and expands each group whose expanded
                // flag is set.
                expandableManager.expandGroup(i);
            }
        }
    }

    private DrawerGroup drawerGroup(int idRes, int titleRes, int itemsRes, int keyRes, int icon) {
        Resources res = getResources();
        // The group's number comes from an integer resource and its title from a string resource.
        DrawerGroup group = new DrawerGroup(res.getInteger(idRes), getString(titleRes), true);
        String[] names = res.getStringArray(itemsRes);
        for (int i = 0; i < names.length; i++) {
            // Each child's id is its index in the string array, so the stored selectedId is a
            // position in that array.
            group.children.add(new DrawerChild(i, names[i], icon));
        }
        // The preference key is itself a string resource; a missing key gives 0.
        group.selectedId = PreferenceManager.getDefaultSharedPreferences(this).getLong(getString(keyRes), 0);
        return group;
    }

    private void setupList() {
        EmptyRecyclerView list = findViewById(R.id.download_list);
        adapter = new DownloadListAdapter(this);
        list.setAdapter(adapter);
        // Set after the adapter so that EmptyRecyclerView's check sees an adapter and shows the
        // right view at once.
        list.setEmptyView(findViewById(R.id.empty_view_download_list));
        // Selection keys and row details come from DownloadListAdapter's helpers over this adapter
        // and list.
        selection = new ItemSelection<>(list, new DownloadListAdapter.DownloadItemKeyProvider(adapter),
                new DownloadListAdapter.DownloadItemDetailsLookup(list));
        adapter.selection = selection;
        // Any selection change redraws all rows and rebuilds the menu, so onPrepareOptionsMenu
        // shows or hides delete.
        selection.setObserver(() -> {
            adapter.notifyDataSetChanged();
            invalidateOptionsMenu();
        });
        // submitList is moved onto the UI thread because the subscription sets no observe
        // scheduler; the disposable is dropped in onDestroy.
        disposables.add(viewModel.items.subscribe(items -> runOnUiThread(() -> adapter.submitList(items))));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.download_main, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Delete appears only while at least one row is selected.
        menu.findItem(R.id.delete_selected_menu).setVisible(selection.hasSelection());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete_selected_menu) {
            // getSelection is read before clearSelection, so the delete receives the items that
            // were selected.
            viewModel.delete(selection.getSelection(), false);
            selection.clearSelection();
            return true;
        } else if (item.getItemId() == R.id.browser_menu) {
            startActivity(new Intent(this, BrowserActivity.class));
            return true;
        } else if (item.getItemId() == R.id.settings_menu) {
            startActivity(new Intent(this, DSettingsActivity.class));
            return true;
        } else if (item.getItemId() == R.id.about_menu) {
            // Looks up the same tag that is given to j below, so repeated taps while the about
            // dialog is up add no second one.
            if (getSupportFragmentManager().I("about_dialog") == null) {
                aboutDialog = DialogBase.newInstance(getString(R.string.about_title), null, R.layout.dialog_about,
                        getString(R.string.about_changelog), getString(R.string.ok));
                aboutDialog.j(getSupportFragmentManager(), "about_dialog");
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(DownloadItem item) {
        // In selection mode a tap only toggles the row; otherwise finished downloads open and the
        // rest show details.
        if (selection.hasSelection()) {
            selection.toggle(item);
        } else if (StatusCode.isFinished(item.info.statusCode)) {
            openFile(item);
        } else {
            showDetails(item);
        }
    }

    /** Shows a download's link, name, folder, description and progress on the details dialog's binding. */
    public void showDetails(DownloadItem item) {
        DownloadDetailBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_download_details, null, false);
        DownloadViewModel model = new DownloadViewModel();
        DownloadInfo info = item.info;
        model.linkInfoState.link = info.url;
        model.linkInfoState.name = info.fileName;
        model.linkInfoState.savePath = info.dirPath;
        model.linkInfoState.description = info.description;
        model.detailState.downloadInfo = info;
        // Adds what getDownloadedBytes returns for each piece onto the model's total; pieces
        // giving 100 and 250 add 350.
        for (DownloadPiece piece : item.pieces) {
            model.detailState.downloadedBytes += info.getDownloadedBytes(piece);
        }
        // Free space on the download folder's volume; File.getUsableSpace returns 0 for a path
        // that does not exist.
        model.detailState.storageFree = new File(info.dirPath).getUsableSpace();
        binding.setViewModel(model);
        // Clearing the model's disposables on dismiss releases its subscriptions once the dialog
        // closes.
        new AlertDialog.Builder(this).setTitle(info.fileName).setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> model.disposables.clear())
                .show();
    }

    @Override
    public void onPauseResume(DownloadItem item) {
        viewModel.pauseResume(item);
    }

    @Override
    public void onCancel(DownloadItem item) {
        // Cancel deletes the single download passing true, where the delete action and the toolbar
        // delete pass false.
        viewModel.delete(Collections.singletonList(item), true);
    }

    @Override
    public void onItemAction(int id, DownloadItem item) {
        if (id == R.id.open_file_menu) {
            openFile(item);
        } else if (id == R.id.share_menu) {
            // The grant flag gives the receiving app read access to the file Uri; the MIME type
            // comes from the stored download.
            Intent intent = new Intent(Intent.ACTION_SEND).setType(item.info.mimeType)
                    .putExtra(Intent.EXTRA_STREAM, fileUri(item)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
        } else if (id == R.id.copy_link_menu) {
            ClipboardManager clipboard = getSystemService(ClipboardManager.class);
            // The clip label is the file name and its text is the download URL.
            clipboard.setPrimaryClip(ClipData.newPlainText(item.info.fileName, item.info.url));
            Toast.makeText(this, R.string.link_copied, Toast.LENGTH_SHORT).show();
        } else if (id == R.id.delete_menu) {
            viewModel.delete(Collections.singletonList(item), false);
        }
    }

    private Uri fileUri(DownloadItem item) {
        return Uri.fromFile(new File(Uri.parse(item.info.dirPath).getPath(), item.info.fileName));
    }

    private void openFile(DownloadItem item) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(fileUri(item), item.info.mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.no_app_to_open, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the same listener instance that onCreate registered.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(prefsListener);
        // dispose, unlike clear, leaves the composite unusable, which fits the end of the
        // activity.
        disposables.dispose();
        viewModel.clear();
        super.onDestroy();
    }
}
