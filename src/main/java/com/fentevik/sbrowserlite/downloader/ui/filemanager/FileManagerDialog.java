package com.fentevik.sbrowserlite.downloader.ui.filemanager;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.fentevik.sbrowserlite.R;

import java.io.File;

import app.databinding.FileManagerBinding;
import app.menu.ActionConsumer;
import viewmodel.FileManagerViewModel;

/**
 * The file manager screen: browses folders from {@link FileManagerViewModel}'s current path and,
 * in pick mode, returns the chosen file; in folder mode its button returns the current folder.
 */
public class FileManagerDialog extends AppCompatActivity implements FileManagerAdapter.ViewHolder.InputBinder {
    /** The extras: the {@link FileManagerConfig} mode and the folder the dialog opens in. */
    public static final String TAG_CONFIG_MODE = "config_mode";
    public static final String TAG_START_DIR = "start_dir";

    public FileManagerViewModel viewModel;
    public FileManagerBinding binding;
    public FileManagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filemanager_dialog);
        viewModel = new FileManagerViewModel(new FileManagerConfig(getIntent().getIntExtra(TAG_CONFIG_MODE, 0)));
        binding.setViewModel(viewModel);
        adapter = new FileManagerAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        // Each move to another folder lists that folder.
        viewModel.title.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                adapter.load(viewModel.state.currentPath);
            }
        });
        binding.fab.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(new File(viewModel.state.currentPath))));
            finish();
        });
        try {
            viewModel.jump(getIntent().getStringExtra(TAG_START_DIR));
        } catch (SecurityException e) {
            showPermissionDenied();
        }
    }

    public void showPermissionDenied() {
        Toast.makeText(this, R.string.file_manager_permission_denied, Toast.LENGTH_SHORT).show();
    }

    public void showError(Exception e) {
        Toast.makeText(this, getString(R.string.error_template, e.getMessage()), Toast.LENGTH_SHORT).show();
    }

    /** A picked file ends the browsing: a refresh still running is stopped. */
    public void onFilePicked() {
        if (binding != null) {
            new ActionConsumer(this).accept(null);
        }
    }
}
