package com.fentevik.sbrowserlite.downloader.ui.adddownload;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.BackStackRecord;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;
import com.fentevik.sbrowserlite.downloader.service.DownloadService;
import com.fentevik.sbrowserlite.downloader.ui.filemanager.FileManagerDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import app.bookmarks.FolderListFragment;
import app.data.entity.DownloadFolder;
import app.data.entity.DownloadPart;
import app.databinding.DownloadOptionsBinding;
import app.tasks.TaskRunnable;
import downloaditem.DownloadItemState;
import downloaditem.DownloadItemViewModel;
import okhttp3.Request;
import okhttp3.Response;
import org.greenrobot.eventbus.Subscribe;
import q4.BasicSettingsFragment;
import w3.DownloadEngine;

/**
 * Adds a download on the add-download dialog's layout: the link is checked, its name, size and
 * type are fetched, the folder, name, number of pieces and the download's options are chosen, and
 * the download is handed to the engine.
 */
public class AddDownloadActivity extends AppCompatActivity {
    public static final String TAG_INIT_PARAMS = "init_params";
    /** The most pieces the pieces bar offers for a server that sends parts of a file. */
    public static final int MAX_PIECES = 16;
    public static final int REQUEST_CHOOSE_FOLDER = 1;

    public DownloadEngine engine;
    public DownloadOptionsBinding binding;
    public DownloadItemViewModel viewModel;
    /** The fetched data of the link last checked, with whether its server sends parts of it. */
    public DownloadInfo linkInfo;
    public boolean partialSupport;
    public ArrayAdapter<String> userAgents;
    /** A user agent added in the settings joins the list and is picked. */
    public final SharedPreferences.OnSharedPreferenceChangeListener userAgentsListener = (preferences, key) -> {
        for (String agent : engine.preferences.userAgents()) {
            if (userAgents.getPosition(agent) < 0) {
                userAgents.add(agent);
                binding.categorySpinner.setSelection(userAgents.getCount() - 1);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_add_download);
        engine = DownloadEngine.getInstance(this);
        viewModel = new DownloadItemViewModel();
        DownloadItemState state = viewModel.state;
        state.folder = engine.preferences.saveDownloadsIn();
        state.freeSpace = new File(state.folder).getUsableSpace();
        state.size = -1;
        state.speed = 1;
        state.notifyEnabled = true;
        state.resumable = true;
        viewModel.speedMax.set(1);
        binding.setViewModel(viewModel);
        userAgents = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new ArrayList<>(engine.preferences.userAgents()));
        binding.categorySpinner.setAdapter(userAgents);
        engine.preferences.preferences.registerOnSharedPreferenceChangeListener(userAgentsListener);
        // The "+" beside the user agents (bound as downloadButton) opens the settings' add-user-agent dialog.
        BasicSettingsFragment agentSettings = BasicSettingsFragment.newInstance();
        BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
        transaction.f(0, agentSettings, null, 1);
        transaction.d();
        binding.downloadButton.setOnClickListener(v -> agentSettings.showAddUserAgentDialog());
        // A folder picked in the folder list comes back on the holder's bus.
        viewModel.holder.bus.eventBus().register(this);
        new BackStackRecord(getSupportFragmentManager()).g(R.id.folder_list, new FolderListFragment()).d();
        // The layout binds the pieces bar one way: its moves are written back here.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                state.speed = progress + 1;
                state.notifyPropertyChanged(12);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.openButton.setOnClickListener(v -> pasteLink());
        // The layout's folder chooser button is bound as cancelButton.
        binding.cancelButton.setOnClickListener(v -> startActivityForResult(new Intent(this, FileManagerDialog.class)
                .putExtra(FileManagerDialog.TAG_CONFIG_MODE, 1)
                .putExtra(FileManagerDialog.TAG_START_DIR, state.folder), REQUEST_CHOOSE_FOLDER));
        findViewById(R.id.fetch_button).setOnClickListener(v -> fetchLink());
        findViewById(R.id.add_button).setOnClickListener(v -> addDownload());
        AddInitParams params = (AddInitParams) getIntent().getSerializableExtra(TAG_INIT_PARAMS);
        if (params != null && !TextUtils.isEmpty(params.url)) {
            state.referer = params.url;
            binding.executePendingBindings();
            fetchLink();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_FOLDER && resultCode == RESULT_OK && data != null && data.getData() != null) {
            chooseFolder(data.getData().getPath());
        }
    }

    /** A folder picked in the folder list is where the download is saved. */
    @Subscribe
    public void onFolderPicked(DownloadFolder folder) {
        chooseFolder(folder.key);
    }

    /** The download is saved in the folder at path; the form shows its free space. */
    private void chooseFolder(String path) {
        DownloadItemState state = viewModel.state;
        state.freeSpace = new File(path).getUsableSpace();
        state.notifyPropertyChanged(18);
        state.setFolder(path);
    }

    @Override
    protected void onDestroy() {
        viewModel.holder.bus.eventBus().unregister(this);
        new TaskRunnable(engine.preferences, userAgentsListener).run();
        super.onDestroy();
    }

    private void pasteLink() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
            CharSequence text = clipboard.getPrimaryClip().getItemAt(0).coerceToText(this);
            binding.urlInput.setText(text);
        }
    }

    /** Null when the link can be downloaded, else the message that refuses it. */
    public String checkLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return getString(R.string.error_empty_link);
        }
        Uri uri = Uri.parse(link);
        if (!("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                || TextUtils.isEmpty(uri.getHost())) {
            return getString(R.string.error_invalid_link);
        }
        return null;
    }

    /** The link field holds the link: the layout binds it to the state's referer field. */
    private String checkedLink() {
        String link = viewModel.state.referer == null ? "" : viewModel.state.referer.trim();
        String error = checkLink(link);
        binding.urlInput.setError(error);
        return error == null ? link : null;
    }

    public void fetchLink() {
        String link = checkedLink();
        if (link == null) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        new Thread(() -> {
            try {
                DownloadInfo info = fetchInfo(link);
                runOnUiThread(() -> showInfo(info));
            } catch (IOException e) {
                runOnUiThread(() -> {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.urlInput.setError(e.getMessage());
                });
            }
        }).start();
    }

    /** Asks the server for the file's name, size and type. */
    public DownloadInfo fetchInfo(String link) throws IOException {
        try (Response response = engine.client.newCall(new Request.Builder().url(link).build()).execute()) {
            if (response.code() >= 400) {
                throw new IOException(response.code() + " " + response.message());
            }
            String mimeType = response.header("Content-Type");
            if (mimeType != null && mimeType.contains(";")) {
                mimeType = mimeType.substring(0, mimeType.indexOf(';')).trim();
            }
            String fileName = URLUtil.guessFileName(link, response.header("Content-Disposition"), mimeType);
            DownloadInfo info = new DownloadInfo(UUID.randomUUID(), link, null, fileName);
            info.mimeType = mimeType;
            info.totalBytes = response.body().contentLength();
            partialSupport = "bytes".equals(response.header("Accept-Ranges"));
            return info;
        }
    }

    private void showInfo(DownloadInfo info) {
        linkInfo = info;
        binding.progressBar.setVisibility(View.GONE);
        DownloadItemState state = viewModel.state;
        state.fileName = info.fileName;
        state.size = info.totalBytes;
        state.notifyChange();
        ((TextView) findViewById(R.id.playidz)).setText(info.mimeType != null ? info.mimeType : getString(R.string.unknown));
        viewModel.speedMax.set(partialSupport && info.totalBytes > 0 ? MAX_PIECES : 1);
    }

    /**
     * Adds the download with the chosen options. A link that cannot be checked is still added, so
     * that its failure is stored with the download.
     */
    public void addDownload() {
        String link = checkedLink();
        if (link == null) {
            return;
        }
        DownloadItemState state = viewModel.state;
        String name = state.fileName == null ? "" : state.fileName.trim();
        String folder = state.folder == null ? "" : state.folder.trim();
        int pieces = state.speed;
        String description = state.title;
        // The binding hints its referer field so and binds it to the state's speedLimit field.
        String referer = state.speedLimit == null ? "" : state.speedLimit.trim();
        String userAgent = (String) binding.categorySpinner.getSelectedItem();
        int retries = number(binding.retriesInput);
        int speedLimit = number(findViewById(R.id.speed_limit));
        boolean unmeteredOnly = state.wifiOnly;
        boolean notify = state.notifyEnabled;
        boolean resumable = state.resumable;
        new Thread(() -> {
            DownloadInfo info = linkInfo;
            if (info == null || !info.url.equals(link)) {
                try {
                    info = fetchInfo(link);
                } catch (IOException e) {
                    info = new DownloadInfo(UUID.randomUUID(), link, null, URLUtil.guessFileName(link, null, null));
                }
            }
            if (!name.isEmpty()) {
                info.fileName = name;
            }
            info.dirPath = folder;
            if (partialSupport && info.totalBytes > 0) {
                info.numPieces = Math.max(1, pieces);
            }
            info.dateAdded = System.currentTimeMillis();
            info.description = description;
            info.userAgent = userAgent;
            info.retries = retries;
            info.speedLimit = speedLimit;
            info.unmeteredOnly = unmeteredOnly;
            info.visibility = notify ? 0 : 2;
            info.resumable = resumable;
            engine.addDownload(info, referer.isEmpty() ? null
                    : Collections.singletonList(new DownloadPart(info.id, "Referer", referer)));
            startService(new Intent(this, DownloadService.class));
            runOnUiThread(() -> {
                setResult(RESULT_OK);
                finish();
            });
        }).start();
    }

    /** The whole number in a field, or 0 when it holds none. */
    private static int number(TextView field) {
        try {
            return Integer.parseInt(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
