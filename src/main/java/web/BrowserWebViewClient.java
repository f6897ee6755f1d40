package web;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;

import app.webview.HostSslDecisions;
import browser.listeners.BrowserActionRunnable;
import browser.listeners.BrowserCommandRunnable;
import browser.listeners.DialogClickListener;
import dialogs.DialogButton;

/** Follows a tab's page loads and asks the user about HTTP auth, resubmits and SSL errors. */
public final class BrowserWebViewClient extends WebViewClient {
  /** Read, and not used, by the dialog listeners of this client's dialogs. */
  public static int mode;
  /** The SSL decisions taken on this screen, per host. */
  private static final HostSslDecisions sslDecisions = new HostSslDecisions();

  private final BrowserActivity activity;
  private final WebTab tab;

  BrowserWebViewClient(BrowserActivity activity, WebTab tab) {
    this.activity = activity;
    this.tab = tab;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    tab.setUrl(url);
    // A new page starts with the default colour until its icon gives one.
    view.post(new BrowserCommandRunnable(activity, 0));
    view.post(new BrowserActionRunnable(activity, 1));
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    tab.setUrl(url);
    view.post(new BrowserCommandRunnable(activity, 6));
    view.post(new BrowserActionRunnable(activity, 1));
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
    new AlertDialog.Builder(activity)
        .setTitle(activity.getString(R.string.title_sign_in, host))
        .setView(fields)
        .setPositiveButton(R.string.title_sign_in_button, (dialog, which) ->
            handler.proceed(name.getText().toString(), password.getText().toString()))
        .setNegativeButton(R.string.action_cancel, new DialogClickListener(handler))
        .show();
  }

  @Override
  public void onFormResubmission(WebView view, Message dontResend, Message resend) {
    new AlertDialog.Builder(activity)
        .setTitle(R.string.title_form_resubmission)
        .setMessage(R.string.message_form_resubmission)
        .setPositiveButton(R.string.action_yes, new DialogClickListener(resend))
        .setNegativeButton(R.string.action_no, new DialogClickListener(dontResend))
        .show();
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    String url = error.getUrl();
    app.webview.SslErrorHandler.Decision decision = sslDecisions.getDecision(url);
    if (decision == app.webview.SslErrorHandler.Decision.PROCEED) {
      handler.proceed();
      return;
    }
    if (decision == app.webview.SslErrorHandler.Decision.CANCEL) {
      handler.cancel();
      return;
    }
    DialogButton cancel = new DialogButton(R.string.action_cancel, () -> {
      sslDecisions.setDecision(url, app.webview.SslErrorHandler.Decision.CANCEL);
      handler.cancel();
    });
    new AlertDialog.Builder(activity)
        .setTitle(R.string.title_warning)
        .setMessage(R.string.message_untrusted_certificate)
        .setCancelable(false)
        .setPositiveButton(R.string.action_proceed, new DialogClickListener(() -> {
          sslDecisions.setDecision(url, app.webview.SslErrorHandler.Decision.PROCEED);
          handler.proceed();
        }))
        .setNegativeButton(cancel.title, new DialogClickListener(cancel))
        .show();
  }
}
