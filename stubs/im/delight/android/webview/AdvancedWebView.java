// Stand-in for im.delight's AdvancedWebView: a WebView that opens the page's file chooser for
// the registered activity and keeps the pending upload callback for its result.
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class AdvancedWebView extends WebView {
    /** The listener type. */
    public interface d_2 {
    }

    /** The activity that starts the file chooser. */
    public WeakReference<Activity> q;
    public d_2 r;
    /** The file chooser's request code. */
    public int x;
    /** The pending upload callbacks: one file, or several. */
    public ValueCallback<Uri> t;
    public ValueCallback<Uri[]> u;

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                Activity activity = q == null ? null : q.get();
                if (activity == null) {
                    return false;
                }
                u = callback;
                activity.startActivityForResult(Intent.createChooser(params.createIntent(), null), x);
                return true;
            }
        });
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
}
