package com.fentevik.sbrowserlite;

import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;

public class MainActivity extends BrowserActivity {
    @Override
    public boolean isIncognito() {
        return false;
    }
}
