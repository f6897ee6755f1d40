/*
 * Reader mode screen: it reads the URL from the LOAD_READING_URL extra, fetches and parses the
 * page with Jsoup on an I/O thread, and fills the title and body views. Without a URL the activity
 * finishes at once. show takes the first article element, else the first main element, else the
 * body, and joins its paragraphs' text with blank lines. onDestroy disposes the pending load.
 */
package com.fentevik.sbrowserlite.reading;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.fentevik.sbrowserlite.R;

/**
 * Reader mode: loads the page whose URL the intent carries and shows its title and main text,
 * the paragraphs of its article (or main part, or body), without the rest of the page.
 */
public class ReadingActivity extends AppCompatActivity {
    public static final String LOAD_READING_URL = "ReadingUrl";

    private TextView titleView;
    private TextView bodyView;
    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ReadingActivity_MembersInjector().injectMembers(this);
        setContentView(R.layout.activity_reading);
        titleView = findViewById(R.id.textViewTitle);
        bodyView = findViewById(R.id.textViewBody);
        String url = getIntent().getStringExtra(LOAD_READING_URL);
        if (url == null) {
            finish();
            return;
        }
        // The title reads as loading until show or the error handler replaces it.
        titleView.setText(R.string.loading);
        loading = Single.fromCallable(() -> Jsoup.connect(url).get())
                .subscribeOn(Schedulers.io())
                .observeOn(sa.a_2.a())
                .subscribe(this::show, error -> {
                    // Any failure to fetch or parse ends here: the title becomes untitled and the
                    // body shows the failure message.
                    titleView.setText(R.string.untitled);
                    bodyView.setText(R.string.loading_failed);
                });
    }

    private void show(Document page) {
        Element main = page.selectFirst("article");
        if (main == null) main = page.selectFirst("main");
        if (main == null) main = page.body();
        StringBuilder text = new StringBuilder();
        for (Element paragraph : main.select("p")) {
            if (text.length() > 0) text.append("\n\n");
            text.append(paragraph.text());
        }
        titleView.setText(page.title().isEmpty() ? getString(R.string.untitled) : page.title());
        // When the chosen element has no p elements, for example a body of bare text, its whole
        // text is shown instead.
        bodyView.setText(text.length() > 0 ? text : main.text());
    }

    @Override
    protected void onDestroy() {
        // loading is still null when the activity finished for lack of a URL.
        if (loading != null) loading.dispose();
        super.onDestroy();
    }
}
