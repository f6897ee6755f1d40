/*
 * Lets the address field act on the Enter key. On the key-down of Enter it clears the field's
 * focus, hides the soft keyboard using the address bar's window token, and asks the controller to
 * load into the web view.
 */
package app.browser.listeners;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fentevik.sbrowserlite.downloader.ui.browser.BrowserActivity;

public final class UrlEnterKeyListener implements View.OnKeyListener {

    public final BrowserActivity activity;

    public UrlEnterKeyListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        BrowserActivity activity = this.activity;
        // Enter key pressed: hide the keyboard and load the typed address
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            activity.addressInput.clearFocus();
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.addressBar.getWindowToken(), 0);
            activity.controller.loadUrl(activity.webView);
            return true;
        }
        // Returning false for every other key, and for Enter's key-up, leaves those events to
        // normal handling such as typing.
        return false;
    }
}
