package com.fentevik.sbrowserlite.browser.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The main tabbed browser that MainActivity is. */
public abstract class BrowserActivity extends AppCompatActivity {
}
