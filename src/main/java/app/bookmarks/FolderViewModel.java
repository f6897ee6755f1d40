package app.bookmarks;

import prefs.SettingsRepositoryImpl;

/** The download-folder list's state: the selected folder key, the settings and the folder source. */
public class FolderViewModel {
    public final State state = new State();
    public final SettingsRepositoryImpl preferences;
    public final Object source;

    public FolderViewModel(SettingsRepositoryImpl preferences, Object source) {
        this.preferences = preferences;
        this.source = source;
    }

    public static class State {
        public String selectedKey;
    }
}
