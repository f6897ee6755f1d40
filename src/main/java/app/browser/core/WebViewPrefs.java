/*
 * Each new WebViewPrefs opens the context's private "WebView" preferences and stores them in a
 * static field shared by all code, replacing the previous value.
 */
package app.browser.core;

import android.content.Context;
import android.content.SharedPreferences;

public class WebViewPrefs {
    public static SharedPreferences preferences;

    public WebViewPrefs(Context context) {
        preferences = context.getSharedPreferences("WebView", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = preferences.edit();
    }
}
