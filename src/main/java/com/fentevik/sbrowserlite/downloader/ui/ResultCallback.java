package com.fentevik.sbrowserlite.downloader.ui;

import android.content.Intent;

/** Receives what a dialog of the download manager ends with: the result's action and extras. */
public interface ResultCallback {
    void sendResult(Intent intent, ResultCode code);

    enum ResultCode {
        OK
    }
}
