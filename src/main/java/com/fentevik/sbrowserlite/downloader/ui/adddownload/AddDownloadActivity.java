package com.fentevik.sbrowserlite.downloader.ui.adddownload;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.DownloadInfo;
import com.fentevik.sbrowserlite.downloader.service.DownloadService;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Request;
import okhttp3.Response;
import w3.DownloadEngine;

/**
 * Adds a download: the link is checked, its name, size and type are fetched, the folder, name and
 * number of pieces are chosen, and the download is handed to the engine.
 */
public class AddDownloadActivity extends AppCompatActivity {
    public static final String TAG_INIT_PARAMS = "init_params";

    public DownloadEngine engine;
    public EditText linkInput;
    public EditText nameInput;
    public EditText folderInput;
    public EditText piecesInput;
    public TextView infoText;
    /** The fetched data of the link last checked, with whether its server sends parts of it. */
    public DownloadInfo linkInfo;
    public boolean partialSupport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_download);
        engine = DownloadEngine.getInstance(this);
        linkInput = findViewById(R.id.link);
        nameInput = findViewById(R.id.file_name);
        folderInput = findViewById(R.id.save_path);
        piecesInput = findViewById(R.id.pieces_number);
        infoText = findViewById(R.id.download_info);
        folderInput.setText(engine.preferences.saveDownloadsIn());
        findViewById(R.id.fetch_button).setOnClickListener(v -> fetchLink());
        findViewById(R.id.add_button).setOnClickListener(v -> addDownload());
        AddInitParams params = (AddInitParams) getIntent().getSerializableExtra(TAG_INIT_PARAMS);
        if (params != null && !TextUtils.isEmpty(params.url)) {
            linkInput.setText(params.url);
            fetchLink();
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

    private String checkedLink() {
        String link = linkInput.getText().toString().trim();
        String error = checkLink(link);
        linkInput.setError(error);
        return error == null ? link : null;
    }

    public void fetchLink() {
        String link = checkedLink();
        if (link == null) {
            return;
        }
        new Thread(() -> {
            try {
                DownloadInfo info = fetchInfo(link);
                runOnUiThread(() -> showInfo(info));
            } catch (IOException e) {
                runOnUiThread(() -> infoText.setText(e.getMessage()));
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
        nameInput.setText(info.fileName);
        String size = info.totalBytes >= 0 ? Formatter.formatFileSize(this, info.totalBytes) : getString(R.string.unknown);
        String type = info.mimeType != null ? info.mimeType : getString(R.string.unknown);
        infoText.setText(getString(R.string.download_info_format, size, type));
        piecesInput.setEnabled(partialSupport && info.totalBytes > 0);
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
        String name = nameInput.getText().toString().trim();
        String folder = folderInput.getText().toString().trim();
        String pieces = piecesInput.getText().toString().trim();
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
            if (partialSupport && info.totalBytes > 0 && !pieces.isEmpty()) {
                info.numPieces = Math.max(1, Integer.parseInt(pieces));
            }
            info.dateAdded = System.currentTimeMillis();
            engine.addDownload(info);
            startService(new Intent(this, DownloadService.class));
            runOnUiThread(() -> {
                setResult(RESULT_OK);
                finish();
            });
        }).start();
    }
}
