package com.fentevik.sbrowserlite;

import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;

/** The browser in incognito: the menu's new incognito tab opens it. */
public class IncognitoActivity extends BrowserActivity {
    @Override
    public boolean isIncognito() {
        return true;
    }
}
