package app.tabs;

import android.app.Application;

/** Keeps the browser's tabs across starts. */
public final class TabStore {
    public final Application application;

    public TabStore(Application application) {
        this.application = application;
    }
}
