/*
 * Calls a named method on the page's omidBridge object inside a WebView by loading a javascript:
 * URL. The script checks that window.omidBridge exists before making the call. When the caller is
 * on a different thread from the WebView's handler, the call is posted to that handler.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

public final class OmidBridge {
    public static final void callJavascript(WebView webView, String omidJsMethod, Object... params) {
        if (webView != null) {
            StringBuilder jsBuilder = new StringBuilder(128);
            jsBuilder.append("javascript: if(window.omidBridge!==undefined){omidBridge.").append(omidJsMethod).append("(");
            // Arguments are joined with commas. A null becomes an empty quoted string, and other
            // non-strings use their toString form. For method m with arguments "a", 5 and null,
            // the script ends with omidBridge.m("a",5,"")}.
            int size = params.length;
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    Object param = params[i];
                    if (param == null) {
                        jsBuilder.append("\"\"");
                    } else {
                        if (param instanceof String) {
                            String stringParam = param.toString();
                            // JSON objects are passed as-is, other strings are quoted.
                            if (stringParam.startsWith("{")) {
                                jsBuilder.append(stringParam);
                            } else {
                                jsBuilder.append('"').append(stringParam).append('"');
                            }
                        } else {
                            jsBuilder.append(param);
                        }
                    }
                    jsBuilder.append(",");
                }
                // Removes the comma after the last argument; this step is skipped when there are
                // no arguments, so nothing is cut from the prefix.
                jsBuilder.setLength(jsBuilder.length() - 1);
            }
            jsBuilder.append(")}");
            String jsCode = jsBuilder.toString();
            Handler handler = webView.getHandler();
            // Post when the WebView has a handler on another looper; with no handler, or when
            // already on its thread, load the script directly.
            if (handler != null && Looper.myLooper() != handler.getLooper()) {
                handler.post(new tasks.WebViewScriptTask(webView, jsCode));
                return;
            }
            webView.loadUrl(jsCode);
        } else {
            if (omidJsMethod.length() != 0) {
                "The WebView is null for ".concat(omidJsMethod);
            }
        }
    }
}
