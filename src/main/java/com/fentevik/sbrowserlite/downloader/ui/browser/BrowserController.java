package com.fentevik.sbrowserlite.downloader.ui.browser;

import android.webkit.WebView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The state of the download manager's browser: the address and the state of the page.
 */
public class BrowserController extends ViewModel {
    public final ObservableField<String> url = new ObservableField<>();
    /** The address bar's names for the address and for whether its clear icon shows. */
    public final ObservableField<String> getUrlText = url;
    public final ObservableBoolean getClearVisible = new ObservableBoolean();
    public final MutableLiveData<DownloadState> pageState = new MutableLiveData<>();
    /** The progress bar's name for the page state. */
    public final MutableLiveData<DownloadState> downloadState = pageState;
    public boolean stopped;

    public BrowserController() {
        // the clear icon shows while the address bar holds an address
        url.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String address = url.get();
                getClearVisible.set(address != null && !address.isEmpty());
            }
        });
    }

    /** Loads the address in the field; a blank one loads nothing. */
    public void loadUrl(WebView webView) {
        String address = url.get();
        if (address == null || address.trim().isEmpty()) {
            return;
        }
        address = address.trim();
        if (!address.contains("://")) {
            address = "http://" + address;
        }
        stopped = false;
        url.set(address);
        webView.loadUrl(address);
    }

    public enum DownloadState {
        UNKNOWN,
        PAGE_STARTED,
        FETCHING,
        PAGE_FINISHED;

        /** How much of the page is loaded, 0 to 100, while FETCHING. */
        public int progress;
    }

    /** A request to load another address in the page. */
    public static final class LoadUrlEvent {
        public final String url;

        public LoadUrlEvent(String url) {
            this.url = url;
        }
    }
}
