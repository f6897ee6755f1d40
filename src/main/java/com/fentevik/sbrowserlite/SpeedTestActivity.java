/*
 * Hosts a web-based speed test inside an AdvancedWebView. onCreate configures the view, registers
 * the activity on it, and loads the page only when a connected active network exists. Without one
 * it shows a blocking dialog whose button recreates the activity to retry. onActivityResult passes
 * file chooser results back through the web view's t or u callbacks, matched by the request code
 * that onCreate stores in x. The back key walks the web history before leaving the activity.
 */
package com.fentevik.sbrowserlite;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import im.delight.android.webview.AdvancedWebView;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.browser.core.SpeedTestWebClient;

public class SpeedTestActivity extends AppCompatActivity implements AdvancedWebView.d_2 {
    public static final int UNSET_VALUE = 0;

    //Shown when there is no Internet connection
    public final void showNoInternetDialog() {
        //Dialog Box
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.no_internet);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //Transparent background
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //Animation
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        Button button=dialog.findViewById(R.id.btnTryAgain);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpeedTestActivity.this.recreate();

            }
        });

        dialog.show();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Hand the file chooser result to the web view's pending upload callback
        if (requestCode == webView.x) {
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    // t is checked first and receives the single data Uri, in which case u is left
                    // untouched. Each callback is set to null after use, so one result is never
                    // delivered twice.
                    if (webView.t != null) {
                        webView.t.onReceiveValue(intent.getData());
                        webView.t = null;
                    } else if (webView.u != null) {
                        Uri[] dataUris = null;
                        try {
                            // A data string gives a one-element array; otherwise the clip data
                            // gives one Uri per item, so three picked files give an array of
                            // length 3. With neither, dataUris stays null and u receives null.
                            if (intent.getDataString() != null) {
                                dataUris = new Uri[]{Uri.parse(intent.getDataString())};
                            } else if (intent.getClipData() != null) {
                                int itemCount = intent.getClipData().getItemCount();
                                dataUris = new Uri[itemCount];
                                for (int i = 0; i < itemCount; i++) {
                                    dataUris[i] = intent.getClipData().getItemAt(i).getUri();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        // If an exception was swallowed above, u still receives whatever dataUris
                        // held at that point: null, or a partly filled array with null slots if
                        // the loop stopped early.
                        webView.u.onReceiveValue(dataUris);
                        webView.u = null;
                    }
                }
            } else {
                // A cancelled or failed pick still answers whichever callback is pending with null
                // and clears it, so it is not left pending.
                if (webView.t != null) {
                    webView.t.onReceiveValue(null);
                    webView.t = null;
                } else if (webView.u != null) {
                    webView.u.onReceiveValue(null);
                    webView.u = null;
                }
            }
        }
    }

    public AdvancedWebView webView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);

        webView=findViewById(R.id.webViewspeed);
        progressBar=findViewById(R.id.progressBars);
        // Objects.requireNonNull throws NullPointerException if the theme supplies no support
        // action bar.
        Objects.requireNonNull(getSupportActionBar()).m(true);
        progressBar.setMax(100);
        progressBar.getIndeterminateDrawable().setColorFilter(0xFFD81B60, PorterDuff.Mode.SRC_IN);
        // The same colour filter is applied to both the indeterminate and the progress drawable,
        // so the bar keeps one colour in either mode.
        progressBar.getProgressDrawable().setColorFilter(0xFFD81B60, PorterDuff.Mode.SRC_IN);
        // Drop the WebView marker from the user agent
        String ua = webView.getSettings().getUserAgentString();

        ua = ua.replace("; wv", "");
        webView.getSettings().setUserAgentString(ua);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new SpeedTestWebClient(this));
        webView.setMixedContentAllowed(true);
        // Register this activity as the web view's listener and file picker request code
        webView.q = new WeakReference<>(this);
        webView.r = this;
        webView.x = 51426;
        webView.getSettings().setJavaScriptEnabled(true);
        ConnectivityManager connectivityManager= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo can return null when no network is active. The null check comes
        // first so that isConnected is only called on a real object.
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        if(networkInfo!=null && networkInfo.isConnected())
        {
            webView.loadUrl("https://speedtest.example/");
        }
        else {
            //No Internet Connection Dialog
            showNoInternetDialog();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, but only the home item finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        boolean canLeave;
        // With history, the current load is stopped, the web view steps back and the key press is
        // consumed. Without history, the default back handling runs.
        if (webView.canGoBack()) {
            webView.stopLoading();
            webView.goBack();
            canLeave = false;
        } else {
            canLeave = true;
        }
        if (!canLeave) {
            return;
        }
        super.onBackPressed();
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }
}
