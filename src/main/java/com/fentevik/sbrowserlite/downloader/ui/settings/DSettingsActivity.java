/*
 * Settings screen that fetches a SettingsViewModel, inflates dactivity_settings, installs dtoolbar
 * as the action bar with the settings string as its title, and hands the activity to a
 * DetailObserver registered on the view model's detail field. Because the view model comes from
 * ViewModelProvider(this), it is kept across configuration changes instead of being rebuilt with
 * the activity.
 */
package com.fentevik.sbrowserlite.downloader.ui.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.fentevik.sbrowserlite.R;

import app.home.DetailObserver;

import p4.SettingsViewModel;

public class DSettingsActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public TextView detailTitle;
    public Toolbar toolbar;
    public SettingsViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        setContentView(R.layout.dactivity_settings);
        toolbar = findViewById(R.id.dtoolbar);
        toolbar.setTitle(getString(R.string.settings));
        setSupportActionBar(toolbar);

        // getSupportActionBar can return null, so the call on it runs only when an action bar was
        // installed.
        if(getSupportActionBar() != null){
            getSupportActionBar().m(true);
        }

        detailTitle = findViewById(R.id.detail_title);

        viewModel.detail.f(this, new DetailObserver(this));
    }


    /**
     * When the home button clicked this item selected will call.
     * @param item menu item which clicked.
     * @return always true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item finishes the activity, but true is returned for any item, so no item
        // reaches the superclass handler.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return true;
    }
}
