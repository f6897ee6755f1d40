/*
 * One instance serves one tab, created by WebTab with the activity's blocker. The page callbacks
 * keep the tab's URL and a volatile copy of the page address up to date. shouldInterceptRequest
 * runs off the main thread and reads that copy. The WebView's handler or message is answered only
 * when a dialog button is pressed. The SSL store is static, so all clients share it.
 */
package web;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;

import java.io.ByteArrayInputStream;

import kotlin.Unit;

import app.inject.AppGraphImpl;
import app.ui.Injector;
import app.webview.HostSslDecisions;
import browser.listeners.BrowserActionRunnable;
import browser.listeners.BrowserCommandRunnable;
import browser.listeners.DialogClickListener;
import dialogs.DialogButton;
import kotlin.Unit;
import p2.AbpBlocker;

/**
 * The browser's web client. It follows a tab's page loads into the history, asks the ad blocker before each
 * request and answers a blocked one with an empty response, and asks the user about HTTP auth,
 * form resubmits and SSL errors.
 */
public class BrowserWebViewClient extends WebViewClient {
    /** The SSL decisions taken on this screen, per host. */
    private static final HostSslDecisions sslDecisions = new HostSslDecisions();

    private final BrowserActivity activity;
    private final WebTab tab;
    private final AbpBlocker abpBlocker;

    // the page being loaded, read on the threads that ask for its resources
    private volatile Uri pageUrl;

    public BrowserWebViewClient(BrowserActivity activity, WebTab tab, AbpBlocker abpBlocker) {
        this.activity = activity;
        this.tab = tab;
        this.abpBlocker = abpBlocker;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // This is set first so that requests for the new page's resources are judged against it,
        // not against the page before it.
        pageUrl = Uri.parse(url);
        super.onPageStarted(view, url, favicon);
        tab.setUrl(url);
        // A new page starts with the default colour until its icon gives one.
        view.post(new BrowserCommandRunnable(activity, 0));
        view.post(new BrowserActionRunnable(activity, 1));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The URL is stored again because a load can end on a different address than the one it
        // started with, as after a redirect.
        tab.setUrl(url);
        // A web page seen outside incognito goes into the history; the app's own file pages don't.
        if (!activity.isIncognito() && !url.startsWith("file:")) {
            ((AppGraphImpl) Injector.component(activity)).historyDatabase.get().visit(url, view.getTitle());
        }
        view.post(new BrowserCommandRunnable(activity, 6));
        view.post(new BrowserActionRunnable(activity, 1));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A main-frame request is the page itself and can arrive before onPageStarted updates
        // pageUrl, so its own URL serves as the page. A sub-resource uses the last page started,
        // which is null until the first page starts.
        Uri page = request.isForMainFrame() ? request.getUrl() : pageUrl;
        if (abpBlocker.isBlocked(request.getUrl(), page)) {
            // The blocked resource gets a zero-byte text body, so it loads as nothing and never
            // reaches the network.
            return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
        }
        // When the request is not blocked, the default returns null and the WebView fetches the
        // resource itself.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        EditText name = new EditText(activity);
        name.setHint(R.string.hint_username);
        EditText password = new EditText(activity);
        password.setHint(R.string.hint_password);
        LinearLayout fields = new LinearLayout(activity);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(name);
        fields.addView(password);
        // The WebView waits on handler until a button answers it. Sign in proceeds with the two
        // fields, read when it is clicked, and cancel hands the handler to DialogClickListener.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.title_sign_in, host))
                .setView(fields)
                .setPositiveButton(R.string.title_sign_in_button, (dialog, which) ->
                        handler.proceed(name.getText().toString(), password.getText().toString()))
                .setNegativeButton(R.string.cancel, new DialogClickListener(handler))
                .show();
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Yes gives DialogClickListener the resend message and no gives it the dontResend one.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.title_form_resubmission)
                .setMessage(R.string.message_form_resubmission)
                .setPositiveButton(R.string.yes, new DialogClickListener(resend))
                .setNegativeButton(R.string.no, new DialogClickListener(dontResend))
                .show();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        String url = error.getUrl();
        // A decision stored for this URL answers the error at once, with no dialog. Any other
        // result falls through to asking the user.
        app.webview.SslErrorHandler.Decision decision = sslDecisions.getDecision(url);
        if (decision == app.webview.SslErrorHandler.Decision.PROCEED) {
            handler.proceed();
            return;
        }
        if (decision == app.webview.SslErrorHandler.Decision.CANCEL) {
            handler.cancel();
            return;
        }
        // Cancel stores CANCEL before cancelling, so a later error for the same URL is refused
        // without asking.
        DialogButton cancel = new DialogButton(R.string.cancel, () -> {
            sslDecisions.setDecision(url, app.webview.SslErrorHandler.Decision.CANCEL);
            handler.cancel();
            return Unit.INSTANCE;
        });
        // Because the dialog is not cancelable, it closes only through one of its two buttons, and
        // each of them answers handler.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.title_warning)
                .setMessage(R.string.message_untrusted_certificate)
                .setCancelable(false)
                .setPositiveButton(R.string.action_proceed, new DialogClickListener(() -> {
                    // The decision is saved first so that later errors for this URL proceed
                    // without a dialog.
                    sslDecisions.setDecision(url, app.webview.SslErrorHandler.Decision.PROCEED);
                    handler.proceed();
                    return Unit.INSTANCE;
                }))
                .setNegativeButton(cancel.title, new DialogClickListener(cancel))
                .show();
    }
}
