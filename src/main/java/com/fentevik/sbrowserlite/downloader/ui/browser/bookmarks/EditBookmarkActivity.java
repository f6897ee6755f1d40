package com.fentevik.sbrowserlite.downloader.ui.browser.bookmarks;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fentevik.sbrowserlite.downloader.ui.ResultCallback;

import app.dialog.BookmarkDialog;

/**
 * Shows the edit-bookmark dialog for the bookmark under "bookmark", and ends with the dialog's
 * outcome as its result.
 */
public class EditBookmarkActivity extends AppCompatActivity implements ResultCallback {
    public BookmarkDialog bookmarkDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookmarkDialog = new BookmarkDialog(this, getIntent().getParcelableExtra("bookmark"));
        bookmarkDialog.show();
    }

    @Override
    public void sendResult(Intent intent, ResultCode code) {
        setResult(RESULT_OK, intent);
        finish();
    }
}
