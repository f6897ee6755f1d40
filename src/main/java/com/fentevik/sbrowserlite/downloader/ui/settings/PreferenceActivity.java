/*
 * Single-pane settings host that shows one settings fragment chosen from the Parcelable "config"
 * extra; on devices where isLargeScreenDevice is true it finishes at once without inflating
 * anything. The extra carries a fragment's simple class name and an optional toolbar title. The
 * name is matched against the five known fragments, and the match is added to fragment_container
 * only on first creation. Home finishes the activity.
 */
package com.fentevik.sbrowserlite.downloader.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentevik.sbrowserlite.R;

import f4.RegexPatterns;

import java.util.regex.Pattern;

import q4.PrivacySettingsFragment;

public class PreferenceActivity extends AppCompatActivity {

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Pattern pattern = RegexPatterns.PATTERN;
        // Large-screen devices skip the whole setup and fall through to finish() in the else
        // branch.
        if(!getResources().getBoolean(R.bool.isLargeScreenDevice)){
            setContentView(R.layout.activity_preference);
            FragmentManager fragmentManager;
            BackStackRecord fragmentTransaction;
            Intent intent = getIntent();
            String fragmentName = null;
            String title = null;
            // Without the extra, both fragmentName and title stay null, so the toolbar keeps its
            // layout title and no fragment is added.
            if(intent.hasExtra("config")){
                PreferenceActivityConfig config = intent.getParcelableExtra("config");
                fragmentName = config.fragmentClassName;
                title = config.title;
            }
            toolbar = findViewById(R.id.dtoolbar);
            if(title != null){
                toolbar.setTitle(title);
            }
            setSupportActionBar(toolbar);

            if(getSupportActionBar() != null){
                getSupportActionBar().m(true);
            }
            Fragment fragment = null;
            // On recreation savedInstanceState is non-null and the fragment manager restores the
            // earlier fragment itself, so adding one here would place a second copy in the
            // container.
            if(fragmentName != null && savedInstanceState == null){
                // Matching uses getSimpleName, so callers must pass the bare class name. For
                // example, a config of ("AboutSettingsFragment", "About") sets the toolbar title
                // to "About" and adds a new AboutSettingsFragment; an unknown name leaves fragment
                // null and the container empty.
                if(fragmentName.equals(q4.BasicSettingsFragment.class.getSimpleName())){
                    // Only this fragment comes from a factory; the other four are constructed
                    // directly and given an empty arguments Bundle.
                    fragment = q4.BasicSettingsFragment.newInstance();
                }else if(fragmentName.equals(q4.AdvancedSettingsFragment.class.getSimpleName())){
                    fragment = new q4.AdvancedSettingsFragment();
                    fragment.setArguments(new Bundle());
                }else if(fragmentName.equals(PrivacySettingsFragment.class.getSimpleName())){
                    fragment = new PrivacySettingsFragment();
                    fragment.setArguments(new Bundle());
                }else if(fragmentName.equals(q4.DataSettingsFragment.class.getSimpleName())){
                    fragment = new q4.DataSettingsFragment();
                    fragment.setArguments(new Bundle());
                }else if(fragmentName.equals(q4.AboutSettingsFragment.class.getSimpleName())){
                    fragment = new q4.AboutSettingsFragment();
                    fragment.setArguments(new Bundle());
                }

                // The transaction runs only when a known name was matched.
                if(fragment != null){
                    fragmentManager = getSupportFragmentManager();
                    fragmentTransaction = new BackStackRecord(fragmentManager);
                    fragmentTransaction.g(R.id.fragment_container, fragment);
                    fragmentTransaction.d();
                }
            }
        }else{
            finish();
        }
    }


    /**
     * When the home button clicked this item selected will call.
     * @param item menu item which clicked.
     * @return always true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return true;
    }
}
