/*
 * The browser screen opened outside incognito; after the base class's resume steps, each resume
 * also runs ActionRunnable.
 */
package com.fentevik.sbrowserlite;

import app.browser.core.ActionRunnable;
import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;

public class MainActivity extends BrowserActivity {
    @Override
    public boolean isIncognito() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the stored cookie setting.
        new ActionRunnable(this).run();
    }
}
