package com.fentevik.sbrowserlite.downloader.ui.errorreport;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fentevik.sbrowserlite.R;
import com.google.android.material.textfield.TextInputEditText;

import app.config.DialogConfig;
import app.menu.ActionConsumer;
import report.ErrorReportSender;
import ui.DialogBase;

/**
 * The crash report dialog: the "error_dialog" asks for a comment. OK sends the report with the
 * typed comment, Cancel drops the report; each runs on its own thread, then the activity finishes.
 */
public class ErrorReportActivity extends AppCompatActivity {
    public AlertDialog errorDialog;
    public ErrorReportSender reportSender;
    /** ActionConsumer kind 8 takes the dialog's buttons. */
    public final ActionConsumer dialogConsumer = new ActionConsumer(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportSender = new ErrorReportSender(this, getIntent());
        DialogConfig config = reportSender.getConfig().dialog;
        View view = getLayoutInflater().inflate(R.layout.dialog_error, null);
        ((TextInputEditText) view.findViewById(R.id.comment)).setHint(config.commentPrompt);
        errorDialog = new AlertDialog.Builder(this)
                .setIcon(config.icon)
                .setTitle(config.title)
                .setMessage(config.text)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(config.positiveButtonText, (dialog, which) ->
                        dialogConsumer.accept(new DialogBase.Event("error_dialog", DialogBase.POSITIVE_BUTTON_CLICKED)))
                .setNegativeButton(config.negativeButtonText, (dialog, which) ->
                        dialogConsumer.accept(new DialogBase.Event("error_dialog", DialogBase.NEGATIVE_BUTTON_CLICKED)))
                .show();
    }
}
