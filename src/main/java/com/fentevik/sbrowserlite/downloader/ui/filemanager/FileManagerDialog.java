package com.fentevik.sbrowserlite.downloader.ui.filemanager;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fentevik.sbrowserlite.R;

import app.databinding.FileManagerBinding;
import app.menu.ActionConsumer;
import viewmodel.FileManagerViewModel;

/**
 * The file manager screen: browses folders from {@link FileManagerViewModel}'s current path and,
 * in pick mode, returns the chosen file.
 */
public class FileManagerDialog extends AppCompatActivity implements FileManagerAdapter.ViewHolder.InputBinder {
    public FileManagerViewModel viewModel;
    public FileManagerBinding binding;

    public void showPermissionDenied() {
        Toast.makeText(this, R.string.file_manager_permission_denied, Toast.LENGTH_SHORT).show();
    }

    public void showError(Exception e) {
        Toast.makeText(this, getString(R.string.file_manager_error, e.getMessage()), Toast.LENGTH_SHORT).show();
    }

    /** A picked file ends the browsing: a refresh still running is stopped. */
    public void onFilePicked() {
        if (binding != null) {
            new ActionConsumer(this).accept(null);
        }
    }
}
