/*
 * Turns startup input into tabs for the tab manager, with two behaviours picked by constructor
 * argument order. Variant 0 maps an optional start URL to an Observable of TabInitializer items,
 * and on the way it reads saved session state into the tab manager. Variant 1 maps each
 * initializer it receives to a new tab at the end of the tab list. Both variants use the tab
 * manager, activity and incognito flag given to the constructor.
 */
package app.menu;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fentevik.sbrowserlite.browser.activity.BrowserActivity;
import com.fentevik.sbrowserlite.browser.sessions.Session;
import com.fentevik.sbrowserlite.settings.NewTabPosition;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.observable.ObservableConcatWithMaybe;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableSwitchIfEmpty;
import kotlin.text.StringsKt;
import p5.BundleFiles;
import q5.TabInitializer;
import support.SplitDexHelper;
import io.reactivex.functions.Function;

public final class SessionLoadFunction implements Function {
    /**
     * 0 selects the loading branch and 1 the tab-creating branch. The constructor's argument order
     * decides which.
     */
    public final int variant;
    public final TabManager tabManager;
    public final AppCompatActivity activity;
    public final boolean incognito;

    @Override
    public final Object apply(Object value) {
        switch (variant) {
            case 0: {
                boolean incognito = this.incognito;
                TabManager tabManager = this.tabManager;
                AppCompatActivity activity = this.activity;
                p5.OptionalValue initialUrl = (p5.OptionalValue) value;
                SplitDexHelper.checkParameterNotNull(tabManager, "this$0");
                SplitDexHelper.checkParameterNotNull(activity, "$activity");
                SplitDexHelper.checkParameterNotNull(initialUrl, "it");
                Observable tabs;
                // Incognito mode reads no sessions or files. The stream comes from a single
                // callable built from the start URL.
                if (incognito) {
                    String url = (String) util.Optionals.valueOrNull(initialUrl);
                    SingleTabLoader loader = new SingleTabLoader(url, tabManager);
                    tabs = new ObservableFromCallable<>(loader);
                } else {
                    String url = (String) util.Optionals.valueOrNull(initialUrl);
                    // The saved session list and current session name are restored from the
                    // SESSIONS bundle first. A missing key leaves the matching value as it was.
                    Bundle bundle = BundleFiles.readBundle(tabManager.application, "SESSIONS");
                    if (bundle != null) {
                        ArrayList savedSessions = bundle.getParcelableArrayList("KEY_SESSIONS");
                        if (savedSessions != null) {
                            tabManager.sessions = savedSessions;
                        }
                        String currentSession = bundle.getString("KEY_CURRENT_SESSION");
                        if (currentSession != null) {
                            tabManager.setCurrentSession(currentSession);
                        }
                    }
                    Collection sessions = tabManager.sessions;
                    // With no sessions listed, sessions are rebuilt from matching files in the
                    // app's files directory, and the first one becomes current. A null files
                    // directory or null listing adds none.
                    if (sessions == null || sessions.isEmpty()) {
                        File filesDir = tabManager.application.getFilesDir();
                        File[] files;
                        if (filesDir == null) {
                            files = null;
                        } else {
                            files = filesDir.listFiles(SessionFileFilter.INSTANCE);
                        }
                        if (files != null) {
                            for (File file : files) {
                                ArrayList<Session> knownSessions = tabManager.sessions;
                                // The first eight characters are removed below. A 12-character
                                // file name gives a 4-character session name, and a name shorter
                                // than eight characters throws StringIndexOutOfBoundsException.
                                String name = file.getName();
                                SplitDexHelper.checkNotNullExpression(name, "f.name");
                                // Strip the session file prefix
                                String sessionName = name.substring(8);
                                SplitDexHelper.checkNotNullExpression(sessionName, "(this as java.lang.String).substring(startIndex)");
                                knownSessions.add(new Session(sessionName, -1, false, 4));
                            }
                        }
                        Collection foundSessions = tabManager.sessions;
                        if (foundSessions != null && !foundSessions.isEmpty()) {
                            tabManager.setCurrentSession(tabManager.sessions.get(0).name);
                        }
                    }
                    Observable restoredTabs;
                    // A blank current name, meaning no session was restored or found, falls back
                    // to the localized default session. That session is registered and read from
                    // SAVED_TABS.parcel instead of a per-session file.
                    if (StringsKt.isBlank(tabManager.currentSessionName)) {
                        String string = tabManager.application.getString(com.fentevik.sbrowserlite.R.string.session_default);
                        SplitDexHelper.checkNotNullExpression(string, "application.getString(R.string.session_default)");
                        tabManager.setCurrentSession(string);
                        ArrayList<Session> knownSessions = tabManager.sessions;
                        String sessionName = tabManager.currentSessionName;
                        knownSessions.add(new Session(sessionName, 0, false, 6));
                        restoredTabs = tabManager.restoreTabsFromFile("SAVED_TABS.parcel");
                    } else {
                        restoredTabs = tabManager.restoreTabsFromFile(tabManager.sessionFileName(tabManager.currentSessionName));
                    }
                    // Yields a URL or file-URL initializer, or null when there is no start URL.
                    // MaybeFromCallable turns that null into an empty Maybe, so no extra tab is
                    // added.
                    SuggestionLoader urlLoader = new SuggestionLoader(url, activity, tabManager);
                    MaybeFromCallable urlTab = new MaybeFromCallable<>(urlLoader);
                    // Restored tabs come first, unless the user turned restoring off, followed by
                    // the tab for the start URL. The default initializer is given as the fallback
                    // item.
                    boolean restore = ((BrowserActivity) activity).getUserPreferences().getRestoreTabsOnStartup();
                    // Session state above is updated even when restoring is off, and only the
                    // restored tabs are left out of the stream. Example: with restoring off and no
                    // start URL, the combined stream is empty, so only the default initializer is
                    // emitted.
                    ObservableConcatWithMaybe combined = new ObservableConcatWithMaybe<>(restore ? restoredTabs : Observable.empty(), urlTab);
                    q5.DefaultTabInitializer defaultInitializer = tabManager.defaultInitializer;
                    // The default initializer must be set, or this throws NullPointerException
                    // before any stream is returned.
                    Objects.requireNonNull(defaultInitializer, "defaultItem is null");
                    ObservableJust fallback = new ObservableJust<>(defaultInitializer);
                    tabs = new ObservableSwitchIfEmpty<>(combined, fallback);
                }
                return tabs;
            }
            default: {
                TabManager tabManager = this.tabManager;
                AppCompatActivity activity = this.activity;
                boolean incognito = this.incognito;
                TabInitializer initializer = (TabInitializer) value;
                SplitDexHelper.checkParameterNotNull(tabManager, "this$0");
                SplitDexHelper.checkParameterNotNull(activity, "$activity");
                SplitDexHelper.checkParameterNotNull(initializer, "it");
                // Each initializer becomes a tab appended at the end of the list, in emission
                // order, and it is incognito when the flag is set.
                return tabManager.newTab(activity, initializer, incognito, NewTabPosition.END_OF_TAB_LIST);
            }
        }
    }

    /**
     * Argument order selects the variant. With the manager first, this function creates tabs; with
     * the flag first, it loads initializers.
     */
    public SessionLoadFunction(TabManager tabManager, AppCompatActivity activity, boolean incognito) {
        variant = 1;
        this.tabManager = tabManager;
        this.activity = activity;
        this.incognito = incognito;
    }

    public SessionLoadFunction(boolean incognito, TabManager tabManager, AppCompatActivity activity) {
        variant = 0;
        this.incognito = incognito;
        this.tabManager = tabManager;
        this.activity = activity;
    }
}
