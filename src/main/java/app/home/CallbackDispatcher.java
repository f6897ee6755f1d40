/*
 * Bundles many small callbacks into one class: each constructor records a kind number and a
 * target, and each interface method either switches on that kind or simply casts the target to the
 * one type it serves. The apply path turns inputs into outputs. It restores saved tabs, builds the
 * bookmark, list, history and two home pages as parsed HTML, reports connectivity, runs suggestion
 * lookups and groups database metadata rows into a map. onPreferenceClick, onPreferenceChange and
 * onActivityResult react to settings screens, while call either runs the event store's clean-up or
 * schedules every stored delivery context. The default branches cast the target without checking
 * kind, so a dispatcher only works through the method that matches the constructor that built it.
 */
package app.home;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;

import app.bookmark.Bookmark;
import bookmarkpage.BookmarkPageFactory;
import callbacks.Callback;
import colors.ColorFormat;

import com.fentevik.sbrowserlite.BrowserApp;
import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.downloader.core.model.data.entity.BrowserBookmark;
import com.fentevik.sbrowserlite.downloader.ui.main.DMainActivity;
import com.fentevik.sbrowserlite.downloader.ui.settings.SettingsFragment;
import com.fentevik.sbrowserlite.settings.fragment.AbstractSettingsFragment;
import com.github.ahmadaghazadeh.editor.keyboard.ExtendedKeyboard;
import com.github.ahmadaghazadeh.editor.widget.CodeEditor;
import com.google.android.material.snackbar.Snackbar;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import cookies.CookieCleaner;
import darkhomepage.DarkHomePageBuilder;
import darkhomepage.DarkHomePageFactory;
import io.reactivex.functions.Function;
import grouping.GroupedStream;
import historypage.HistoryPageBuilder;
import historypage.HistoryPageFactory;
import homepage.HomePageBuilder;
import homepage.HomePageFactory;
import org.jsoup.Jsoup;
import initializers.SavedTabInitializer;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.internal.operators.flowable.FlowableToListSingle;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.internal.operators.single.SingleMap;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import listpage.ListPageBuilder;
import listpage.ListPageFactory;
import lookup.LocalSuggestions;
import mappers.FolderItemMapper;
import mapping.Mapper;
import app.network.NetworkStatus;
import persistence.EventStore;
import prefs.SettingsRepositoryImpl;
import q4.DataSettingsFragment;
import scheduling.ScheduleInitializer;
import search.SearchEngine;
import settings.BrowserPreferenceFragment;
import suggestions.SuggestionProvider;
import sync.SyncGuard;
import tabs.SavedTabModel;
import app.menu.TabManager;
import tabs.TabModel;
import delivery.DeliveryContext;
import app.ui.ThemeUtils;
import app.utils.UrlUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Shared implementation of several unrelated callbacks; {@link #kind} selects which behaviour runs
 * and {@link #target} holds the object the callback works on.
 */
public final class CallbackDispatcher implements Mapper, Function<Object, Object>, RecyclerViewExpandableItemManager.c_2, Preference.OnPreferenceClickListener, ActivityResultCallback, Preference.OnPreferenceChangeListener, ExtendedKeyboard.a_2, SyncGuard.Section, EventStore.DatabaseFunction {
    /**
     * Set once by the chosen constructor and never changed. apply, onPreferenceClick and call
     * switch on it. Any value without its own case in a switch falls to that switch's default
     * branch, which casts the target to one fixed type. For example, only kind 20 has a Map target
     * for apply's default, and only kind 5 has a BrowserPreferenceFragment for onPreferenceClick's
     * default.
     */
    public final int kind;
    /**
     * Holds the object of the constructor's parameter type, stored as Object. Each branch casts it
     * back, so its runtime type must match the kind the same constructor recorded, or the cast
     * throws ClassCastException.
     */
    public final Object target;

    /**
     * Serves only the dispatcher built from a DataSettingsFragment. There is no kind check,
     * so the cast below is the only guard.
     */
    @Override
    public void onActivityResult(Object value) {
        DataSettingsFragment fragment = (DataSettingsFragment) target;
        // The result value is cast to Uri, and a null value makes the whole method do nothing. No
        // permission is taken, nothing is stored and no summary changes.
        Uri uri = (Uri) value;
        if (uri != null) {
            // pendingKey is read from the fragment and names the preference that asked for this
            // result. When it is null, no preference is pending and the result is dropped.
            String key = fragment.pendingKey;
            if (key != null) {
                // If the key matches no preference on the fragment's screen, findPreference
                // returns null and the URI is ignored entirely, including the permission step
                // below.
                Preference preference = fragment.findPreference(key);
                if (preference != null) {
                    // Permission is taken through the file system object for this URI before any
                    // setting is written. This happens for every matched preference, even one
                    // whose key fits neither branch below.
                    fragment.storage.fileSystem.forUri(uri).takePermission(uri);
                    // Compares the field again rather than the local key, against the resource
                    // string of the download-folder key. Only an exact, case-sensitive string
                    // match selects this branch.
                    if (fragment.pendingKey.equals(fragment.getString(R.string.pref_key_save_downloads_in))) {
                        // The URI is stored as its string form, so whatever reads this setting
                        // back has to parse that string into a Uri again.
                        String uriString = uri.toString();
                        // The fragment's settings repository supplies both the SharedPreferences
                        // the editor comes from and the context needed to turn the resource id
                        // into a key.
                        SettingsRepositoryImpl settings = fragment.settings;
                        SharedPreferences.Editor editor = settings.preferences.edit();
                        // PreferenceWriter.putString receives the context, the key's resource id,
                        // a fresh editor and the URI string, so the write goes under the
                        // resource's key name.
                        PreferenceWriter.putString(settings.context, R.string.pref_key_save_downloads_in, editor, uriString);
                    } else if (fragment.pendingKey.equals(fragment.getString(R.string.pref_key_move_after_download_in))) {
                        // Same steps as the branch above, but for the move-after-download key. A
                        // key matching neither resource string stores nothing, yet still gets the
                        // permission and the summary update.
                        String uriString = uri.toString();
                        SettingsRepositoryImpl settings = fragment.settings;
                        // A new editor is taken here as well; each branch edits its own editor,
                        // and neither shares one with the other.
                        SharedPreferences.Editor editor = settings.preferences.edit();
                        // The URI string is written under the move-after-download key through the
                        // same helper, with the same argument order as in the download-folder
                        // branch.
                        PreferenceWriter.putString(settings.context, R.string.pref_key_move_after_download_in, editor, uriString);
                    }
                    // The summary shows the display path that the file system object gives for the
                    // URI, not the raw URI string. The file system object is looked up again for
                    // this call.
                    preference.setSummary(fragment.storage.fileSystem.forUri(uri).getDisplayPath(uri));
                }
            }
        }
    }

    /**
     * Serves kinds 1, 2, 7 to 14 and, through the default branch, the Map kind. The value's type
     * depends on the kind: a SavedTabModel, a GroupedStream, a List, a SearchEngine, a String or a
     * Cursor. Returns a tab initializer, a bookmark, a Single, a rendered page, a Boolean, a
     * lookup result, or null for the Map kind.
     */
    @Override
    public Object apply(Object value) {
        // Cases return directly, so no case falls through. Kinds with no case here, such as 3 or
        // 16, reach the default and fail its Map cast unless they were built with a Map.
        switch (kind) {
            case 1:
                // Kind 1: the target is the tab manager, which supplies initializers for special
                // URLs.
                TabManager tabManager = (TabManager) target;
                // The value must be a SavedTabModel. It is only held through the TabModel type, so
                // any other model type fails this cast.
                TabModel tabModel = (SavedTabModel) value;
                // Special URLs, as judged by UrlUtils.isSpecialUrl on the saved URL, get the tab
                // manager's initializer for that URL. Every other URL gets a SavedTabInitializer
                // built from the saved model itself.
                return UrlUtils.isSpecialUrl(tabModel.url) ? tabManager.initializerFor(tabModel.url) : new SavedTabInitializer(tabModel);
            case 2:
                // Kind 2 ignores the input value and always returns the bookmark given at
                // construction. Mapping any stream through it therefore yields that one bookmark
                // for every element.
                return (BrowserBookmark) target;
            case 7:
                // Kind 7: the value is one group of bookmarks keyed by their folder. The result is
                // a Single that, once subscribed, emits that folder's page items.
                BookmarkPageFactory bookmarkFactory = (BookmarkPageFactory) target;
                GroupedStream bookmarksInFolder = (GroupedStream) value;
                // The group's key must be a Bookmark.Folder, since the root check and the item
                // mapper both depend on it.
                Bookmark.Folder folder = (Bookmark.Folder) bookmarksInFolder.key;
                // Gathers the group's bookmarks into one list. As with every Single built here,
                // nothing is read until the returned Single is subscribed.
                Single bookmarks = bookmarksInFolder.toList();
                Single folders;
                // The root folder also lists the folders themselves
                if (Objects.equals(folder, Bookmark.Folder.Root.INSTANCE)) {
                    // Only the root folder asks the repository for the full folder list, and each
                    // folder is then mapped to an item by FolderItemMapper.
                    Single allFolders = bookmarkFactory.repository.listFolders();
                    FolderItemMapper folderMapper = FolderItemMapper.INSTANCE;
                    // Throws NullPointerException at once if the repository returns null, instead
                    // of failing later inside SingleMap.
                    Objects.requireNonNull(allFolders);
                    folders = new SingleMap<>(allFolders, folderMapper);
                } else {
                    List noFolders = CollectionsKt.emptyList();
                    // Non-root folders use an already completed Single of an empty list, which
                    // keeps the concatenation below the same shape for both cases.
                    folders = new SingleJust<>(noFolders);
                }
                // Folders come before bookmarks in the combined stream, so in the collected list
                // every folder precedes every bookmark. A non-root folder adds an empty folder
                // part, so its list holds bookmarks only.
                Flowable combined = folders.concatWith(bookmarks);
                // Collects the two parts into one list that is emitted only after both Singles
                // succeed. An error from either part fails the whole result.
                FlowableToListSingle collected = new FlowableToListSingle<>(combined);
                // The combined list is mapped by DispatchCallback together with the folder and the
                // factory, so the final items are built with the folder in view.
                DispatchCallback itemsMapper = new DispatchCallback(folder, bookmarkFactory);
                // apply returns a Single here and not a finished list, so its caller must
                // subscribe before any repository access runs.
                return new SingleMap<>(collected, itemsMapper);
            case 8:
                // Kind 8: the value is the list of entries, and the factory provides the page
                // template.
                ListPageFactory listFactory = (ListPageFactory) target;
                List list = (List) value;
                // The template is loaded again on every call, parsed with Jsoup, and handed with a
                // ListPageBuilder over the factory and list to StartPageRenderer.render. apply
                // returns whatever render returns.
                return com.google.android.play.core.appupdate.StartPageRenderer.render(Jsoup.parse(listFactory.template.load()), new ListPageBuilder(listFactory, list));
            case 9:
                // Kind 9 fills five placeholders in the history template by plain text
                // replacement, then renders the result with the history entries.
                HistoryPageFactory historyFactory = (HistoryPageFactory) target;
                List historyItems = (List) value;
                // The template is loaded again on every call, so a change to the template is
                // visible on the next page build.
                String template = historyFactory.template.load();
                // The page title is read from the factory's application resources, while the
                // colours below come from the global app context.
                String title = historyFactory.application.getString(R.string.action_history);
                // Each replace works on the previous step's output and replaces every
                // case-sensitive occurrence. For example, a template holding two copies of the
                // page-title placeholder gets the title in both. A placeholder spelled with
                // different letter case stays untouched.
                String withTitle = StringsKt.replace(template, "${pageTitle}", title, false);
                // The theme's background colour is turned into text by ColorFormat.toHex before it
                // is inserted. Later steps would also act on any placeholder text that a replaced
                // value happened to contain.
                String withBackground = StringsKt.replace(withTitle, "${backgroundColor}", ColorFormat.toHex(ThemeUtils.backgroundColor(BrowserApp.getAppContext())), false);
                // The search bar colour comes from the theme's trackColor attribute, resolved
                // against the app context.
                String withSearchBar = StringsKt.replace(withBackground, "${searchBarColor}", ColorFormat.toHex(ThemeUtils.attrColor(BrowserApp.getAppContext(), R.attr.trackColor)), false);
                // The text colour is the theme's colorSecondary attribute. In the step after it,
                // the secondary text colour is the theme's colorOnBackground.
                String withText = StringsKt.replace(withSearchBar, "${textColor}", ColorFormat.toHex(ThemeUtils.attrColor(BrowserApp.getAppContext(), R.attr.colorSecondary)), false);
                // The fully replaced text is parsed by Jsoup and rendered with a
                // HistoryPageBuilder over the factory and the history items. Any placeholder still
                // left in the template stays in the page as literal text.
                return com.google.android.play.core.appupdate.StartPageRenderer.render(Jsoup.parse(StringsKt.replace(withText, "${secondaryTextColor}", ColorFormat.toHex(ThemeUtils.attrColor(BrowserApp.getAppContext(), R.attr.colorOnBackground)), false)), new HistoryPageBuilder(historyFactory, historyItems));
            case 10:
                // Kind 10 builds the light home page from the inline template below, not from a
                // loaded template. The factory only supplies the application for the title string
                // and the preferences for the background image.
                HomePageFactory homeFactory = (HomePageFactory) target;
                SearchEngine homeEngine = (SearchEngine) value;
                // This query URL goes into the page script twice, through ${BASE_URL}. First it
                // becomes queryUrlnew, which picks the logo by substring match; an engine matching
                // none of the six prefixes gets an empty logo src. Second, it is the prefix the
                // URL-encoded typed query is appended to. For example, a query URL ending in "?q="
                // with the query "cats" opens that URL followed by "cats", so the URL must end
                // where the query should begin.
                String homeQueryUrl = homeEngine.queryUrl;
                // The title, home image and query URL are put in by the three placeholder
                // replacements below: ${TITLE} in the title, ${IMAGE} as the body's background
                // and ${BASE_URL} in the script.
                String homeTitle = homeFactory.application.getString(R.string.home);
                // The replacements run innermost first: the title, then the image, then the query
                // URL, each replacing every case-sensitive occurrence, so both uses in the script
                // get the same URL. Values go in unescaped, so the image value must hold no single
                // quote and the query URL no double quote, or the CSS url() or the script string
                // ends early. The parsed document and HomePageBuilder.INSTANCE then go to
                // StartPageRenderer.render.
                return com.google.android.play.core.appupdate.StartPageRenderer.render(Jsoup.parse(StringsKt.replace(StringsKt.replace(StringsKt.replace("\n" +
                        "<!DOCTYPE html>\n" +
                        "<html lang=\"en\">\n" +
                        "<head>\n" +
                        "    <meta charset=\"UTF-8\">\n" +
                        "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                        "    <title>${TITLE}</title>\n" +
                        "    <link href=\"https://cdn.jsdelivr.net/npm/tailwindcss@2.2.16/dist/tailwind.min.css\" rel=\"stylesheet\">\n" +
                        "    <link rel=\"stylesheet\" href=\"https://cdn.jsdelivr.net/npm/noty@3.1.4/lib/noty.min.css\">\n" +
                        "    <link href=\"https://use.fontawesome.com/releases/v5.15.3/css/all.css\" rel=\"stylesheet\"/>\n" +
                        "    <link rel=\"stylesheet\" href=\"https://code.jquery.com/ui/1.12.1/themes/base/jquery-ui.css\">\n" +
                        "</head>\n" +
                        "<style>\n" +
                        ".smaller {\n" +
                        "    width: 50%;\n" +
                        "}\n" +
                        "body {\n" +
                        "  background-image: url('${IMAGE}');\n" +
                        "  background-position: bottom right;\n" +
                        "  background-repeat: no-repeat;\n" +
                        "}\n" +
                        "</style>\n" +
                        "<body class=\"bg-gray-100 flex flex-col items-center justify-center min-h-screen p-5 dark:bg-gray-800 dark:text-white\">\n" +
                        "    <div id=\"weatherContainer\" class=\"w-full max-w-lg bg-white p-5 rounded-xl shadow-md mb-5\" style=\"display: none;\">\n" +
                        "        <h2 id=\"location\" class=\"text-1xl font-bold mb-3\">Loading weather...</h2>\n" +
                        "        <div id=\"weatherInfo\" class=\"flex flex-col items-center\">\n" +
                        "            <div id=\"weatherIcon\"></div>\n" +
                        "            <h3 id=\"temperature\" class=\"text-2xl font-bold mt-2\"></h3>\n" +
                        "            <p id=\"description\"></p>\n" +
                        "        </div>\n" +
                        "    </div>\n" +
                        "\n" +
                        "    <form id=\"searchForm\" class=\"w-full max-w-lg bg-white p-5 rounded-xl shadow-md mb-5\">\n" +
                        "        <div style=\"display: flex; justify-content: center; margin-bottom: 10px;\">\n" +
                        "            <img id=\"image_url\" class=\"smaller\" src=\"\">\n" +
                        "        </div>\n" +
                        "        <div class=\"flex items-center\">\n" +
                        "            <input type=\"text\" id=\"searchBar\" placeholder=\"Enter Search Query\" class=\"border p-2 rounded mb-2 flex-grow mr-2\" required>\n" +
                        "            <ul id=\"autosuggestList\" class=\"absolute z-10 bg-white border rounded-lg shadow-md mt-1 w-full max-h-32 overflow-y-auto hidden\"></ul>\n" +
                        "            <button type=\"submit\" class=\"bg-blue-500 text-white p-2 rounded cursor-pointer\" style=\"margin-bottom: 10px;background-color: #FF5722;\">\n" +
                        "                <i class=\"fa fa-search\"></i>\n" +
                        "            </button>\n" +
                        "        </div>\n" +
                        "    </form>\n" +
                        "\n" +
                        "    <div class=\"w-full max-w-lg bg-white p-5 rounded-xl shadow-md mb-5 flex justify-between items-center\">\n" +
                        "        <h1 class=\"text-1xl font-bold\" style=\"letter-spacing: 0.5px;\">Shortcuts</h1>\n" +
                        "        <button id=\"openModal\" class=\"bg-blue-500 text-white p-2 rounded-full cursor-pointer\" style=\"width: 25px; height: 25px; padding: 0;background-color: #FF5722;\">\n" +
                        "            <i class=\"fa fa-plus\"></i>\n" +
                        "        </button>\n" +
                        "    </div>\n" +
                        "\n" +
                        "    <div class=\"w-full max-w-lg bg-white p-5 rounded-xl shadow-md mb-5\">\n" +
                        "        <div id=\"shortcutContainer\" class=\"grid grid-cols-4 gap-4\">\n" +
                        "        </div>\n" +
                        "    </div>\n" +
                        "\n" +
                        "    <div id=\"addShortcutModal\" class=\"fixed inset-0 flex items-center justify-center z-50 hidden\">\n" +
                        "        <div class=\"w-full max-w-lg bg-white p-5 rounded-xl shadow-md\">\n" +
                        "            <div class=\"flex justify-end mb-3\">\n" +
                        "                <button id=\"closeModal\" class=\"text-gray-500 hover:text-gray-700\">Close</button>\n" +
                        "            </div>\n" +
                        "            <h2 class=\"text-2xl font-bold mb-3\">Add new shortcut</h2>\n" +
                        "            <form id=\"addShortcutForm\">\n" +
                        "                <input type=\"text\" id=\"websiteUrl\" placeholder=\"Enter URL\" class=\"border p-2 rounded mb-2 w-full\" required>\n" +
                        "                <input type=\"submit\" value=\"Add Shortcut\" class=\"bg-blue-500 text-white p-2 rounded cursor-pointer\" style=\"background-color: #FF5722;\">\n" +
                        "            </form>\n" +
                        "        </div>\n" +
                        "    </div>\n" +
                        "\n" +
                        "    <div id=\"locationPermissionToast\" class=\"bottom-5 right-5 bg-red-500 text-white px-4 py-2 rounded-lg shadow-md\" style=\"display: none;\">\n" +
                        "        Please enable location services to retrieve weather information.<br>\n" +
                        "        Go to Settings-Privacy-Enable Location.\n" +
                        "    </div>\n" +
                        "\n" +
                        "    <script src=\"https://code.jquery.com/jquery-3.6.0.min.js\"></script>\n" +
                        "    <script src=\"https://code.jquery.com/ui/1.12.1/jquery-ui.js\"></script>\n" +
                        "    <script src=\"https://cdn.jsdelivr.net/npm/noty@3.1.4/lib/noty.min.js\"></script>\n" +
                        "    <script>\n" +
                        "\n" +
                        "        var queryUrlnew = \"${BASE_URL}\";\n" +
                        "\n" +
                        "        var logoSrc = \"\";\n" +
                        "        if (queryUrlnew.includes(\"https://www.google.com/\")) {\n" +
                        "            logoSrc = \"https://www.google.com/images/branding/googlelogo/1x/googlelogo_color_272x92dp.png\";\n" +
                        "        } else if (queryUrlnew.includes(\"https://duckduckgo.com/\")) {\n" +
                        "            logoSrc = \"https://duckduckgo.com/assets/logo_homepage.normal.v108.svg\";\n" +
                        "        } else if (queryUrlnew.includes(\"https://www.bing.com/\")) {\n" +
                        "            logoSrc = \"https://logowik.com/content/uploads/images/bing-new-20238212.logowik.com.webp\";\n" +
                        "        } else if (queryUrlnew.includes(\"https://www.yahoo.com/\")) {\n" +
                        "            logoSrc = \"https://logos-world.net/wp-content/uploads/2020/10/Yahoo-Logo.png\";\n" +
                        "        } else if (queryUrlnew.includes(\"https://search.brave.com/\")) {\n" +
                        "            logoSrc = \"https://upload.wikimedia.org/wikipedia/commons/6/68/Brave_logo.svg\";\n" +
                        "        } else if (queryUrlnew.includes(\"https://www.ecosia.org/\")) {\n" +
                        "            logoSrc = \"https://info.ecosia.org/images/ecosia_logo_black_64px.png\";\n" +
                        "        }\n" +
                        "\n" +
                        "        document.getElementById(\"image_url\").src = logoSrc;\n" +
                        "\n" +
                        "        // Get user's geolocation\n" +
                        "        navigator.geolocation.getCurrentPosition(success, error);\n" +
                        "\n" +
                        "        function success(position) {\n" +
                        "            const latitude = position.coords.latitude;\n" +
                        "            const longitude = position.coords.longitude;\n" +
                        "            getWeather(latitude, longitude);\n" +
                        "            document.getElementById(\"locationPermissionToast\").style.display = \"none\";\n" +
                        "        }\n" +
                        "\n" +
                        "        function error() {\n" +
                        "            document.getElementById('weatherContainer').style.display = 'none';\n" +
                        "            document.getElementById('location').textContent = 'Unable to retrieve location.';\n" +
                        "            document.getElementById('locationPermissionToast').style.display = 'block';\n" +
                        "\n" +
                        "            // Display the notification using Noty\n" +
                        "            new Noty({\n" +
                        "                type: 'error',\n" +
                        "                text: 'Please enable location services to retrieve weather information.',\n" +
                        "                timeout: 5000, // 5 seconds\n" +
                        "            }).show();\n" +
                        "        }\n" +
                        "\n" +
                        "        function getWeather(latitude, longitude) {\n" +
                        "            const apiKey = 'YOUR_OPENWEATHERMAP_API_KEY';\n" +
                        "              const apiUrl = `https://api.openweathermap.org/data/2.5/weather?lat=${latitude}&lon=${longitude}&appid=${apiKey}&units=metric`;\n" +
                        "\n" +
                        "            fetch(apiUrl)\n" +
                        "                .then(response => response.json())\n" +
                        "                .then(data => {\n" +
                        "                    const locationElement = document.getElementById('location');\n" +
                        "                    const weatherIconElement = document.getElementById('weatherIcon');\n" +
                        "                    const temperatureElement = document.getElementById('temperature');\n" +
                        "                    const descriptionElement = document.getElementById('description');\n" +
                        "\n" +
                        "                    locationElement.textContent = data.name + ', ' + data.sys.country;\n" +
                        "                    temperatureElement.textContent = Math.round(data.main.temp) + '\u00b0C';\n" +
                        "                    descriptionElement.textContent = data.weather[0].description;\n" +
                        "\n" +
                        "                    const weatherIcon = document.createElement('img');\n" +
                        "                    weatherIcon.src = `https://openweathermap.org/img/w/${data.weather[0].icon}.png`;\n" +
                        "                    weatherIconElement.appendChild(weatherIcon);\n" +
                        "\n" +
                        "                    document.getElementById('weatherContainer').style.display = 'block';\n" +
                        "                })\n" +
                        "                .catch(error => {\n" +
                        "                    console.error('Error:', error);\n" +
                        "                    document.getElementById('weatherContainer').style.display = 'none';\n" +
                        "                    document.getElementById('location').textContent = 'Unable to retrieve weather information.';\n" +
                        "                });\n" +
                        "        }\n" +
                        "\n" +
                        "        // Array of pre-viewed shortcuts\n" +
                        "        const preViewedShortcuts = [\n" +
                        "            'https://www.google.com',\n" +
                        "            'https://www.facebook.com',\n" +
                        "            'https://www.bing.com',\n" +
                        "            'https://www.yahoo.com',\n" +
                        "            'https://www.yandex.com',\n" +
                        "            'https://www.youtube.com',\n" +
                        "            'https://www.instagram.com',\n" +
                        "            'https://www.duckduckgo.com'\n" +
                        "        ];\n" +
                        "\n" +
                        "        // Render saved shortcuts\n" +
                        "        const savedShortcuts = JSON.parse(localStorage.getItem('shortcuts')) || [];\n" +
                        "        renderShortcuts(savedShortcuts);\n" +
                        "\n" +
                        "        document.getElementById('addShortcutForm').addEventListener('submit', function(e){\n" +
                        "            e.preventDefault();\n" +
                        "\n" +
                        "            var url = document.getElementById('websiteUrl').value;\n" +
                        "\n" +
                        "            if (!url.startsWith('http://') && !url.startsWith('https://')) {\n" +
                        "                url = 'https://' + url;\n" +
                        "            }\n" +
                        "\n" +
                        "            var shortcuts = JSON.parse(localStorage.getItem('shortcuts')) || [];\n" +
                        "            shortcuts.push(url);\n" +
                        "            localStorage.setItem('shortcuts', JSON.stringify(shortcuts));\n" +
                        "\n" +
                        "            renderShortcuts(shortcuts);\n" +
                        "\n" +
                        "            document.getElementById('websiteUrl').value = '';\n" +
                        "            document.getElementById('addShortcutModal').classList.add('hidden');\n" +
                        "        });\n" +
                        "\n" +
                        "        function renderShortcuts(shortcuts) {\n" +
                        "            var shortcutContainer = document.getElementById('shortcutContainer');\n" +
                        "            shortcutContainer.innerHTML = '';\n" +
                        "        \n" +
                        "            // Combine pre-viewed shortcuts with user-added shortcuts\n" +
                        "            const allShortcuts = [...preViewedShortcuts, ...shortcuts];\n" +
                        "        \n" +
                        "            allShortcuts.forEach(function(url) {\n" +
                        "                var shortcut = document.createElement('a');\n" +
                        "                shortcut.href = url;\n" +
                        "                shortcut.className = 'shortcut border p-2 rounded text-blue-500 hover:text-white hover:bg-blue-500 flex items-center justify-center';\n" +
                        "                shortcut.target = '_blank';\n" +
                        "        \n" +
                        "                var img = document.createElement('img');\n" +
                        "                img.src = 'https://api.faviconkit.com/' + extractDomain(url) + '/144';\n" +
                        "                img.style.height = '20px';\n" +
                        "                img.style.width = '20px';\n" +
                        "                shortcut.appendChild(img);\n" +
                        "        \n" +
                        "                var timeout;\n" +
                        "                var longPressThreshold = 1000; // 1 second\n" +
                        "                var clickThreshold = 300; // 300ms\n" +
                        "        \n" +
                        "                shortcut.addEventListener('touchstart', function(e) {\n" +
                        "                    e.preventDefault();\n" +
                        "                    var startTime = Date.now();\n" +
                        "        \n" +
                        "                    timeout = setTimeout(function() {\n" +
                        "                        removeShortcut(url);\n" +
                        "                    }, longPressThreshold);\n" +
                        "        \n" +
                        "                    shortcut.ontouchend = function() {\n" +
                        "                        clearTimeout(timeout);\n" +
                        "        \n" +
                        "                        var touchDuration = Date.now() - startTime;\n" +
                        "                        if(touchDuration < clickThreshold) {\n" +
                        "                            // This was a short press, handle it as a click\n" +
                        "                            window.open(url, '_blank');\n" +
                        "                        }\n" +
                        "                    };\n" +
                        "                });\n" +
                        "        \n" +
                        "                shortcutContainer.appendChild(shortcut);\n" +
                        "            });\n" +
                        "        }\n" +
                        "\n" +
                        "\n" +
                        "        function removeShortcut(url) {\n" +
                        "            var shortcuts = JSON.parse(localStorage.getItem('shortcuts')) || [];\n" +
                        "            var index = shortcuts.indexOf(url);\n" +
                        "            if (index !== -1) {\n" +
                        "                shortcuts.splice(index, 1);\n" +
                        "                localStorage.setItem('shortcuts', JSON.stringify(shortcuts));\n" +
                        "                renderShortcuts(shortcuts);\n" +
                        "            }\n" +
                        "        }\n" +
                        "\n" +
                        "        function extractDomain(url) {\n" +
                        "            var domain;\n" +
                        "            var match = url.match(/^(?:https?:\\/\\/)?(?:[^@\\n]+@)?(?:www\\.)?([^:\\/\\n?]+)/);\n" +
                        "            if (match !== null && match.length > 1) {\n" +
                        "                domain = match[1];\n" +
                        "            }\n" +
                        "            return domain;\n" +
                        "        }\n" +
                        "\n" +
                        "        document.getElementById('searchForm').addEventListener('submit', function(e){\n" +
                        "            e.preventDefault();\n" +
                        "\n" +
                        "            var query = document.getElementById('searchBar').value;\n" +
                        "            window.open(\"${BASE_URL}\" + encodeURIComponent(query), '_blank');\n" +
                        "        });\n" +
                        "\n" +
                        "        // Fetch and display suggestions using jQuery\n" +
                        "        $('#searchBar').autocomplete({\n" +
                        "            source: function(request, response) {\n" +
                        "                $.ajax({\n" +
                        "                    url: 'https://www.google.com/complete/search?client=hp&hl=en&sugexp=msedr&gs_rn=62&gs_ri=hp&cp=1&gs_id=9c&q='+request.term,\n" +
                        "                    type: \"GET\",\n" +
                        "                    dataType: \"jsonp\",\n" +
                        "                    success: function(data) {\n" +
                        "                        if (data[1].length > 0) {\n" +
                        "                            var suggestions = data[1].map(function(item) {\n" +
                        "                                return item[0].replace(/<b>|<\\/b>/g, '');\n" +
                        "                            });\n" +
                        "                            response(suggestions);\n" +
                        "                        }\n" +
                        "                    },\n" +
                        "                    error: function(error) {\n" +
                        "                        console.error(error);\n" +
                        "                    }\n" +
                        "                });\n" +
                        "            },\n" +
                        "            select: function(event, ui) {\n" +
                        "                $('#searchBar').val(ui.item.value);\n" +
                        "                $('#autosuggestList').hide();\n" +
                        "                return false;\n" +
                        "            }\n" +
                        "        });\n" +
                        "\n" +
                        "        document.getElementById('openModal').addEventListener('click', function(){\n" +
                        "            document.getElementById('addShortcutModal').classList.remove('hidden');\n" +
                        "        });\n" +
                        "\n" +
                        "        document.getElementById('closeModal').addEventListener('click', function(){\n" +
                        "            document.getElementById('addShortcutModal').classList.add('hidden');\n" +
                        "        });\n" +
                        "    </script>\n" +
                        "</body>\n" +
                        "</html>\n" +
                        "", "${TITLE}", homeTitle, false), "${IMAGE}", homeFactory.preferences.homeImage(), false), "${BASE_URL}", homeQueryUrl, false)),
                        HomePageBuilder.INSTANCE);
            // The page scripts fetch suggestions from one fixed endpoint whatever the chosen
            // engine is, and they show nothing when that endpoint returns an empty list.
            case 11:
                // Kind 11 differs from kind 10 only in its template. The body carries the
                // dark-mode class, and the CSS gives the search bar, the search form and the boxes
                // with ids b1, b2 and b3 dark colours. Rendering uses
                // DarkHomePageBuilder.INSTANCE.
                DarkHomePageFactory darkFactory = (DarkHomePageFactory) target;
                // The value must be a SearchEngine, just as in kind 10. Any other type fails this
                // cast before any page text is built.
                SearchEngine darkEngine = (SearchEngine) value;
                // The same rules hold as in the light page: the URL must end where the URL-encoded
                // query should begin, and it picks the logo by substring match.
                String darkQueryUrl = darkEngine.queryUrl;
                // The title comes from the same string resource as the light page, so both pages
                // share one title.
                String darkTitle = darkFactory.application.getString(R.string.home);
                // As in kind 10, the query URL is put into the script both as queryUrlnew and as
                // the search prefix, and the three placeholder replacements fill the title, the
                // background image and the query URL.
                return com.google.android.play.core.appupdate.StartPageRenderer.render(Jsoup.parse(StringsKt.replace(StringsKt.replace(StringsKt.replace("\n" +
                        "<!DOCTYPE html>\n" +
                        "<html lang=\"en\">\n" +
                        "<head>\n" +
                        "    <meta charset=\"UTF-8\">\n" +
                        "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                        "    <title>${TITLE}</title>\n" +
                        "    <link href=\"https://cdn.jsdelivr.net/npm/tailwindcss@2.2.16/dist/tailwind.min.css\" rel=\"stylesheet\">\n" +
                        "    <link rel=\"stylesheet\" href=\"https://cdn.jsdelivr.net/npm/noty@3.1.4/lib/noty.min.css\">\n" +
                        "    <link href=\"https://use.fontawesome.com/releases/v5.15.3/css/all.css\" rel=\"stylesheet\"/>\n" +
                        "    <link rel=\"stylesheet\" href=\"https://code.jquery.com/ui/1.12.1/themes/base/jquery-ui.css\">\n" +
                        "</head>\n" +
                        "<style>\n" +
                        ".smaller {\n" +
                        "    width: 50%;\n" +
                        "}\n" +
                        "body {\n" +
                        "  background-image: url('${IMAGE}');\n" +
                        "  background-position: bottom right;\n" +
                        "  background-repeat: no-repeat;\n" +
                        "}\n" +
                        " body.dark-mode {\n" +
                        "    background-color: #1f2937;\n" +
                        "    color: #f3f4f6;\n" +
                        "  }\n" +
                        "\n" +
                        "  .dark-mode #searchBar {\n" +
                        "    background-color: #374151;\n" +
                        "    color: #f3f4f6;\n" +
                        "  }\n" +
                        "  .dark-mode #searchForm {\n" +
                        "    background-color: #374151;\n" +
                        "    color: #f3f4f6;\n" +
                        "  }\n" +
                        "  .dark-mode #b1 {\n" +
                        "    background-color: #374151;\n" +
                        "    color: #f3f4f6;\n" +
                        "  }\n" +
                        "    .dark-mode #b2 {\n" +
                        "    background-color: #374151;\n" +
                        "    color: #f3f4f6;\n" +
                        "  }\n" +
                        "    .dark-mode #b3 {\n" +
                        "    background-color: #374151;\n" +
                        "    color: #f3f4f6;\n" +
                        "  }\n" +
                        "</style>\n" +
                        "<body class=\"bg-gray-100 flex flex-col items-center justify-center min-h-screen p-5 dark-mode\">\n" +
                        "\n" +
                        "\n" +
                        "    <div id=\"weatherContainer\" class=\"w-full max-w-lg bg-white p-5 rounded-xl shadow-md mb-5\" style=\"display: none;\">\n" +
                        "        <h2 id=\"location\" class=\"text-1xl font-bold mb-3\">Loading weather...</h2>\n" +
                        "        <div id=\"weatherInfo\" class=\"flex flex-col items-center\">\n" +
                        "            <div id=\"weatherIcon\"></div>\n" +
                        "            <h3 id=\"temperature\" class=\"text-2xl font-bold mt-2\"></h3>\n" +
                        "            <p id=\"description\"></p>\n" +
                        "        </div>\n" +
                        "    </div>\n" +
                        "\n" +
                        "    <form id=\"searchForm\" class=\"w-full max-w-lg bg-white p-5 rounded-xl shadow-md mb-5\">\n" +
                        "        <div style=\"display: flex; justify-content: center; margin-bottom: 10px;\">\n" +
                        "            <img id=\"image_url\" class=\"smaller\" src=\"\">\n" +
                        "        </div>\n" +
                        "        <div class=\"flex items-center\">\n" +
                        "            <input type=\"text\" id=\"searchBar\" placeholder=\"Enter Search Query\" class=\"border p-2 rounded mb-2 flex-grow mr-2\" required>\n" +
                        "            <ul id=\"autosuggestList\" class=\"absolute z-10 bg-white border rounded-lg shadow-md mt-1 w-full max-h-32 overflow-y-auto hidden\"></ul>\n" +
                        "            <button type=\"submit\" class=\"bg-blue-500 text-white p-2 rounded cursor-pointer\" style=\"margin-bottom: 10px;background-color: #FF5722;\">\n" +
                        "                <i class=\"fa fa-search\"></i>\n" +
                        "            </button>\n" +
                        "        </div>\n" +
                        "    </form>\n" +
                        "\n" +
                        "    <div class=\"w-full max-w-lg bg-white p-5 rounded-xl shadow-md mb-5 flex justify-between items-center\"id=\"b1\">\n" +
                        "        <h1 class=\"text-1xl font-bold\" style=\"letter-spacing: 0.5px;\">Shortcuts</h1>\n" +
                        "        <button id=\"openModal\" class=\"bg-blue-500 text-white p-2 rounded-full cursor-pointer\" style=\"width: 25px; height: 25px; padding: 0;background-color: #FF5722;\">\n" +
                        "            <i class=\"fa fa-plus\"></i>\n" +
                        "        </button>\n" +
                        "    </div>\n" +
                        "\n" +
                        "    <div class=\"w-full max-w-lg bg-white p-5 rounded-xl shadow-md mb-5\" id=\"b2\">\n" +
                        "        <div id=\"shortcutContainer\" class=\"grid grid-cols-4 gap-4\">\n" +
                        "        </div>\n" +
                        "    </div>\n" +
                        "\n" +
                        "    <div id=\"addShortcutModal\" class=\"fixed inset-0 flex items-center justify-center z-50 hidden\" >\n" +
                        "        <div class=\"w-full max-w-lg bg-white p-5 rounded-xl shadow-md\" id=\"b3\">\n" +
                        "            <div class=\"flex justify-end mb-3\">\n" +
                        "                <button id=\"closeModal\" class=\"text-gray-500 hover:text-gray-700\">Close</button>\n" +
                        "            </div>\n" +
                        "            <h2 class=\"text-2xl font-bold mb-3\">Add new shortcut</h2>\n" +
                        "            <form id=\"addShortcutForm\">\n" +
                        "                <input type=\"text\" id=\"websiteUrl\" placeholder=\"Enter URL\" class=\"border p-2 rounded mb-2 w-full\" required>\n" +
                        "                <input type=\"submit\" value=\"Add Shortcut\" class=\"bg-blue-500 text-white p-2 rounded cursor-pointer\" style=\"background-color: #FF5722;\">\n" +
                        "            </form>\n" +
                        "        </div>\n" +
                        "    </div>\n" +
                        "\n" +
                        "    <div id=\"locationPermissionToast\" class=\"bottom-5 right-5 bg-red-500 text-white px-4 py-2 rounded-lg shadow-md\" style=\"display: none;\">\n" +
                        "        Please enable location services to retrieve weather information.<br>\n" +
                        "        Go to Settings-Privacy-Enable Location.\n" +
                        "    </div>\n" +
                        "\n" +
                        "    <script src=\"https://code.jquery.com/jquery-3.6.0.min.js\"></script>\n" +
                        "    <script src=\"https://code.jquery.com/ui/1.12.1/jquery-ui.js\"></script>\n" +
                        "    <script src=\"https://cdn.jsdelivr.net/npm/noty@3.1.4/lib/noty.min.js\"></script>\n" +
                        "    <script>\n" +
                        "\n" +
                        "        var queryUrlnew = \"${BASE_URL}\";\n" +
                        "\n" +
                        "        var logoSrc = \"\";\n" +
                        "        if (queryUrlnew.includes(\"https://www.google.com/\")) {\n" +
                        "            logoSrc = \"https://www.google.com/images/branding/googlelogo/1x/googlelogo_color_272x92dp.png\";\n" +
                        "        } else if (queryUrlnew.includes(\"https://duckduckgo.com/\")) {\n" +
                        "            logoSrc = \"https://duckduckgo.com/assets/logo_homepage.normal.v108.svg\";\n" +
                        "        } else if (queryUrlnew.includes(\"https://www.bing.com/\")) {\n" +
                        "            logoSrc = \"https://logowik.com/content/uploads/images/bing-new-20238212.logowik.com.webp\";\n" +
                        "        } else if (queryUrlnew.includes(\"https://www.yahoo.com/\")) {\n" +
                        "            logoSrc = \"https://logos-world.net/wp-content/uploads/2020/10/Yahoo-Logo.png\";\n" +
                        "        } else if (queryUrlnew.includes(\"https://search.brave.com/\")) {\n" +
                        "            logoSrc = \"https://upload.wikimedia.org/wikipedia/commons/6/68/Brave_logo.svg\";\n" +
                        "        } else if (queryUrlnew.includes(\"https://www.ecosia.org/\")) {\n" +
                        "            logoSrc = \"https://info.ecosia.org/images/ecosia_logo_black_64px.png\";\n" +
                        "        }\n" +
                        "\n" +
                        "        document.getElementById(\"image_url\").src = logoSrc;\n" +
                        "\n" +
                        "        // Get user's geolocation\n" +
                        "        navigator.geolocation.getCurrentPosition(success, error);\n" +
                        "\n" +
                        "        function success(position) {\n" +
                        "            const latitude = position.coords.latitude;\n" +
                        "            const longitude = position.coords.longitude;\n" +
                        "            getWeather(latitude, longitude);\n" +
                        "            document.getElementById(\"locationPermissionToast\").style.display = \"none\";\n" +
                        "        }\n" +
                        "\n" +
                        "        function error() {\n" +
                        "            document.getElementById('weatherContainer').style.display = 'none';\n" +
                        "            document.getElementById('location').textContent = 'Unable to retrieve location.';\n" +
                        "            document.getElementById('locationPermissionToast').style.display = 'block';\n" +
                        "\n" +
                        "            // Display the notification using Noty\n" +
                        "            new Noty({\n" +
                        "                type: 'error',\n" +
                        "                text: 'Please enable location services to retrieve weather information.',\n" +
                        "                timeout: 5000, // 5 seconds\n" +
                        "            }).show();\n" +
                        "        }\n" +
                        "\n" +
                        "        function getWeather(latitude, longitude) {\n" +
                        "            const apiKey = 'YOUR_OPENWEATHERMAP_API_KEY';\n" +
                        "              const apiUrl = `https://api.openweathermap.org/data/2.5/weather?lat=${latitude}&lon=${longitude}&appid=${apiKey}&units=metric`;\n" +
                        "\n" +
                        "            fetch(apiUrl)\n" +
                        "                .then(response => response.json())\n" +
                        "                .then(data => {\n" +
                        "                    const locationElement = document.getElementById('location');\n" +
                        "                    const weatherIconElement = document.getElementById('weatherIcon');\n" +
                        "                    const temperatureElement = document.getElementById('temperature');\n" +
                        "                    const descriptionElement = document.getElementById('description');\n" +
                        "\n" +
                        "                    locationElement.textContent = data.name + ', ' + data.sys.country;\n" +
                        "                    temperatureElement.textContent = Math.round(data.main.temp) + '\u00b0C';\n" +
                        "                    descriptionElement.textContent = data.weather[0].description;\n" +
                        "\n" +
                        "                    const weatherIcon = document.createElement('img');\n" +
                        "                    weatherIcon.src = `https://openweathermap.org/img/w/${data.weather[0].icon}.png`;\n" +
                        "                    weatherIconElement.appendChild(weatherIcon);\n" +
                        "\n" +
                        "                    document.getElementById('weatherContainer').style.display = 'block';\n" +
                        "                })\n" +
                        "                .catch(error => {\n" +
                        "                    console.error('Error:', error);\n" +
                        "                    document.getElementById('weatherContainer').style.display = 'none';\n" +
                        "                    document.getElementById('location').textContent = 'Unable to retrieve weather information.';\n" +
                        "                });\n" +
                        "        }\n" +
                        "\n" +
                        "        // Array of pre-viewed shortcuts\n" +
                        "        const preViewedShortcuts = [\n" +
                        "            'https://www.google.com',\n" +
                        "            'https://www.facebook.com',\n" +
                        "            'https://www.bing.com',\n" +
                        "            'https://www.yahoo.com',\n" +
                        "            'https://www.yandex.com',\n" +
                        "            'https://www.youtube.com',\n" +
                        "            'https://www.instagram.com',\n" +
                        "            'https://www.duckduckgo.com'\n" +
                        "        ];\n" +
                        "\n" +
                        "        // Render saved shortcuts\n" +
                        "        const savedShortcuts = JSON.parse(localStorage.getItem('shortcuts')) || [];\n" +
                        "        renderShortcuts(savedShortcuts);\n" +
                        "\n" +
                        "        document.getElementById('addShortcutForm').addEventListener('submit', function(e){\n" +
                        "            e.preventDefault();\n" +
                        "\n" +
                        "            var url = document.getElementById('websiteUrl').value;\n" +
                        "\n" +
                        "            if (!url.startsWith('http://') && !url.startsWith('https://')) {\n" +
                        "                url = 'https://' + url;\n" +
                        "            }\n" +
                        "\n" +
                        "            var shortcuts = JSON.parse(localStorage.getItem('shortcuts')) || [];\n" +
                        "            shortcuts.push(url);\n" +
                        "            localStorage.setItem('shortcuts', JSON.stringify(shortcuts));\n" +
                        "\n" +
                        "            renderShortcuts(shortcuts);\n" +
                        "\n" +
                        "            document.getElementById('websiteUrl').value = '';\n" +
                        "            document.getElementById('addShortcutModal').classList.add('hidden');\n" +
                        "        });\n" +
                        "\n" +
                        "        function renderShortcuts(shortcuts) {\n" +
                        "            var shortcutContainer = document.getElementById('shortcutContainer');\n" +
                        "            shortcutContainer.innerHTML = '';\n" +
                        "        \n" +
                        "            // Combine pre-viewed shortcuts with user-added shortcuts\n" +
                        "            const allShortcuts = [...preViewedShortcuts, ...shortcuts];\n" +
                        "        \n" +
                        "            allShortcuts.forEach(function(url) {\n" +
                        "                var shortcut = document.createElement('a');\n" +
                        "                shortcut.href = url;\n" +
                        "                shortcut.className = 'shortcut border p-2 rounded text-blue-500 hover:text-white hover:bg-blue-500 flex items-center justify-center';\n" +
                        "                shortcut.target = '_blank';\n" +
                        "        \n" +
                        "                var img = document.createElement('img');\n" +
                        "                img.src = 'https://api.faviconkit.com/' + extractDomain(url) + '/144';\n" +
                        "                img.style.height = '20px';\n" +
                        "                img.style.width = '20px';\n" +
                        "                shortcut.appendChild(img);\n" +
                        "        \n" +
                        "                var timeout;\n" +
                        "                var longPressThreshold = 1000; // 1 second\n" +
                        "                var clickThreshold = 300; // 300ms\n" +
                        "        \n" +
                        "                shortcut.addEventListener('touchstart', function(e) {\n" +
                        "                    e.preventDefault();\n" +
                        "                    var startTime = Date.now();\n" +
                        "        \n" +
                        "                    timeout = setTimeout(function() {\n" +
                        "                        removeShortcut(url);\n" +
                        "                    }, longPressThreshold);\n" +
                        "        \n" +
                        "                    shortcut.ontouchend = function() {\n" +
                        "                        clearTimeout(timeout);\n" +
                        "        \n" +
                        "                        var touchDuration = Date.now() - startTime;\n" +
                        "                        if(touchDuration < clickThreshold) {\n" +
                        "                            // This was a short press, handle it as a click\n" +
                        "                            window.open(url, '_blank');\n" +
                        "                        }\n" +
                        "                    };\n" +
                        "                });\n" +
                        "        \n" +
                        "                shortcutContainer.appendChild(shortcut);\n" +
                        "            });\n" +
                        "        }\n" +
                        "\n" +
                        "\n" +
                        "        function removeShortcut(url) {\n" +
                        "            var shortcuts = JSON.parse(localStorage.getItem('shortcuts')) || [];\n" +
                        "            var index = shortcuts.indexOf(url);\n" +
                        "            if (index !== -1) {\n" +
                        "                shortcuts.splice(index, 1);\n" +
                        "                localStorage.setItem('shortcuts', JSON.stringify(shortcuts));\n" +
                        "                renderShortcuts(shortcuts);\n" +
                        "            }\n" +
                        "        }\n" +
                        "\n" +
                        "        function extractDomain(url) {\n" +
                        "            var domain;\n" +
                        "            var match = url.match(/^(?:https?:\\/\\/)?(?:[^@\\n]+@)?(?:www\\.)?([^:\\/\\n?]+)/);\n" +
                        "            if (match !== null && match.length > 1) {\n" +
                        "                domain = match[1];\n" +
                        "            }\n" +
                        "            return domain;\n" +
                        "        }\n" +
                        "\n" +
                        "        document.getElementById('searchForm').addEventListener('submit', function(e){\n" +
                        "            e.preventDefault();\n" +
                        "\n" +
                        "            var query = document.getElementById('searchBar').value;\n" +
                        "            window.open(\"${BASE_URL}\" + encodeURIComponent(query), '_blank');\n" +
                        "        });\n" +
                        "\n" +
                        "        // Fetch and display suggestions using jQuery\n" +
                        "        $('#searchBar').autocomplete({\n" +
                        "            source: function(request, response) {\n" +
                        "                $.ajax({\n" +
                        "                    url: 'https://www.google.com/complete/search?client=hp&hl=en&sugexp=msedr&gs_rn=62&gs_ri=hp&cp=1&gs_id=9c&q='+request.term,\n" +
                        "                    type: \"GET\",\n" +
                        "                    dataType: \"jsonp\",\n" +
                        "                    success: function(data) {\n" +
                        "                        if (data[1].length > 0) {\n" +
                        "                            var suggestions = data[1].map(function(item) {\n" +
                        "                                return item[0].replace(/<b>|<\\/b>/g, '');\n" +
                        "                            });\n" +
                        "                            response(suggestions);\n" +
                        "                        }\n" +
                        "                    },\n" +
                        "                    error: function(error) {\n" +
                        "                        console.error(error);\n" +
                        "                    }\n" +
                        "                });\n" +
                        "            },\n" +
                        "            select: function(event, ui) {\n" +
                        "                $('#searchBar').val(ui.item.value);\n" +
                        "                $('#autosuggestList').hide();\n" +
                        "                return false;\n" +
                        "            }\n" +
                        "        });\n" +
                        "\n" +
                        "        document.getElementById('openModal').addEventListener('click', function(){\n" +
                        "            document.getElementById('addShortcutModal').classList.remove('hidden');\n" +
                        "        });\n" +
                        "\n" +
                        "        document.getElementById('closeModal').addEventListener('click', function(){\n" +
                        "            document.getElementById('addShortcutModal').classList.add('hidden');\n" +
                        "        });\n" +
                        "    </script>\n" +
                        "</body>\n" +
                        "</html>\n" +
                        "", "${TITLE}", darkTitle, false), "${IMAGE}", darkFactory.preferences.homeImage(), false), "${BASE_URL}", darkQueryUrl, false)),
                        DarkHomePageBuilder.INSTANCE);
            // Kinds 12 to 14 only delegate. Their targets are the network status holder and the
            // two suggestion sources.
            case 12:
                // Kind 12 ignores the input value and answers from the connectivity manager's
                // state at the moment of the call.
                NetworkStatus connectivityReceiver = (NetworkStatus) target;
                NetworkInfo activeNetworkInfo = connectivityReceiver.connectivityManager.getActiveNetworkInfo();
                // A null active network, which happens when no network exists, gives false instead
                // of throwing. A network that exists but is not connected also gives false.
                return Boolean.valueOf(activeNetworkInfo != null && activeNetworkInfo.isConnected());
            case 13:
                // Kind 13 passes the value, which must be a String, to the provider's query and
                // returns whatever that produces.
                return ((SuggestionProvider) target).query((String) value);
            case 14:
                // Kind 14 does the same with the local suggestions' resolve method, which also
                // needs a String value.
                return ((LocalSuggestions) target).resolve((String) value);
            default:
                // Reached by kind 20, whose Map target is filled in place. The caller reads its
                // results from that map, since this branch returns null.
                Map map = (Map) target;
                // The cursor is read from its current position to its end and is not closed here.
                // A fresh cursor starts before the first row, so every row is read. An empty
                // cursor leaves the map unchanged.
                Cursor cursor = (Cursor) value;
                // Groups the metadata rows by the id in the first column
                while (cursor.moveToNext()) {
                    // Column 0 must hold the id, and columns 1 and 2 hold the two strings stored
                    // in each entry.
                    long id = cursor.getLong(0);
                    // Looks up the set for this id, boxed as Long, so that equal ids share one
                    // set.
                    Set set = (Set) map.get(Long.valueOf(id));
                    // The first row for an id creates its set. For example, rows with ids 5, 5 and
                    // 7 produce two keys: the set for 5 holds two entries and the set for 7 holds
                    // one.
                    if (set == null) {
                        set = new HashSet();
                        map.put(Long.valueOf(id), set);
                    }
                    // Each entry takes the two string columns and null as its third argument.
                    // Whether equal entries merge in the HashSet depends on the entry's own
                    // equality.
                    set.add(new EventStore.MetadataEntry(cursor.getString(1), cursor.getString(2), null));
                }
                // Returns null because the grouped data lives only in the target map.
                return null;
        }
    }

    /**
     * Kind 4 opens a nested screen, and kind 5, through the default branch, clears cookies. Both
     * return true, which tells the preference framework that the click was handled.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Any kind other than 4 reaches the default branch, which casts the target to
        // BrowserPreferenceFragment.
        switch (kind) {
            case 4:
                ((SettingsFragment) target).openPreferenceScreen(preference.getKey());
                // The clicked preference's key decides which screen
                // SettingsFragment.openPreferenceScreen opens, so the key must name a screen it
                // knows.
                return true;
            default:
                // Only a dispatcher built from a BrowserPreferenceFragment, kind 5, passes this
                // cast.
                BrowserPreferenceFragment browserFragment = (BrowserPreferenceFragment) target;
                // Cookies are cleared before the confirmation appears, so the message always
                // follows the clearing call.
                CookieCleaner.clearAll();
                // The snackbar is attached to the fragment's rootView, so that view must exist when
                // the click arrives.
                Snackbar.make(browserFragment.rootView, R.string.pref_browser_delete_cookies_done, Snackbar.LENGTH_SHORT).show();
                // True is returned even though the clearing step reports no result here.
                return true;
        }
    }

    /**
     * Kind 17 runs the event store's clean-up, and kind 18, through the default branch, schedules
     * stored contexts. Any other kind fails the ScheduleInitializer cast in the default branch.
     */
    @Override
    public Object call() {
        switch (kind) {
            case 17:
                // The clean-up's return value is passed straight back to the caller.
                return ((EventStore) target).cleanUp();
            default:
                // Both the store and the scheduler come from the initializer, so this branch needs
                // no input value.
                ScheduleInitializer initializer = (ScheduleInitializer) target;
                // Every context that loadContexts returns is scheduled once, in the order
                // returned. An empty result schedules nothing.
                for (DeliveryContext transportTarget : initializer.store.loadContexts()) {
                    // Each context is passed to the scheduler together with the fixed value 1, the
                    // same for every context.
                    initializer.scheduler.schedule(transportTarget, 1);
                }
                // Returns null, so nothing is reported back to the caller about how many contexts
                // were scheduled.
                return null;
        }
    }

    /**
     * Kind 1, served by apply, which maps a saved tab to an initializer.
     */
    public CallbackDispatcher(TabManager target) {
        kind = 1;
        this.target = target;
    }

    /**
     * Kind 2, served by apply, which ignores its input and returns this bookmark.
     */
    public CallbackDispatcher(BrowserBookmark target) {
        kind = 2;
        this.target = target;
    }

    /**
     * Kind 3. None of the switches shown in this class has a case for 3.
     */
    public CallbackDispatcher(DMainActivity target) {
        kind = 3;
        this.target = target;
    }

    /**
     * Kind 4, served by onPreferenceClick, which opens the screen named by the clicked
     * preference's key.
     */
    public CallbackDispatcher(SettingsFragment target) {
        kind = 4;
        this.target = target;
    }

    /**
     * Kind 16. None of the switches shown in this class has a case for 16.
     */
    public CallbackDispatcher(CodeEditor target) {
        kind = 16;
        this.target = target;
    }

    /**
     * Kind 12, served by apply, which reports whether an active, connected network exists.
     */
    public CallbackDispatcher(NetworkStatus target) {
        kind = 12;
        this.target = target;
    }

    /**
     * Kind 15, served by onPreferenceChange, whose cast to Callback only matches this
     * constructor's target.
     */
    public CallbackDispatcher(Callback target) {
        kind = 15;
        this.target = target;
    }

    /**
     * Kind 20, served by apply's default branch, which groups cursor rows into this map.
     */
    public CallbackDispatcher(Map target) {
        kind = 20;
        this.target = target;
    }

    /**
     * Kind 14, served by apply, which passes a String to resolve.
     */
    public CallbackDispatcher(LocalSuggestions target) {
        kind = 14;
        this.target = target;
    }

    /**
     * Kind 13, served by apply, which passes a String to query.
     */
    public CallbackDispatcher(SuggestionProvider target) {
        kind = 13;
        this.target = target;
    }

    /**
     * Kind 18, served by call's default branch, which schedules every stored context.
     */
    public CallbackDispatcher(ScheduleInitializer target) {
        kind = 18;
        this.target = target;
    }

    /**
     * Kind 17, served by call, which returns the store's clean-up result.
     */
    public CallbackDispatcher(EventStore target) {
        kind = 17;
        this.target = target;
    }

    /**
     * Kind 5, served by onPreferenceClick's default branch, which clears cookies and shows a
     * snackbar on the fragment's rootView.
     */
    public CallbackDispatcher(BrowserPreferenceFragment target) {
        kind = 5;
        this.target = target;
    }

    /**
     * Kind 6, served by onActivityResult, which stores a chosen folder URI for the pending
     * preference.
     */
    public CallbackDispatcher(DataSettingsFragment target) {
        kind = 6;
        this.target = target;
    }

    /**
     * Kind 7, served by apply, which turns a folder's bookmark group into a Single of page items.
     */
    public CallbackDispatcher(BookmarkPageFactory target) {
        kind = 7;
        this.target = target;
    }

    /**
     * Kind 8, served by apply, which renders the list page from the loaded template.
     */
    public CallbackDispatcher(ListPageFactory target) {
        kind = 8;
        this.target = target;
    }

    /**
     * Kind 9, served by apply, which fills the history template's title and colours and renders
     * it.
     */
    public CallbackDispatcher(HistoryPageFactory target) {
        kind = 9;
        this.target = target;
    }

    /**
     * Kind 10, served by apply, which builds the light home page for a SearchEngine.
     */
    public CallbackDispatcher(HomePageFactory target) {
        kind = 10;
        this.target = target;
    }

    /**
     * Kind 11, served by apply, which builds the dark home page for a SearchEngine.
     */
    public CallbackDispatcher(DarkHomePageFactory target) {
        kind = 11;
        this.target = target;
    }

    /**
     * No kind check is made here. The cast to Callback only matches a dispatcher built with a
     * Callback, kind 15.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        // The static handler's boolean is returned as is. Under the preference framework's
        // contract, true lets the new value be saved and false rejects it.
        return AbstractSettingsFragment.handlePreferenceChange((Callback) target, preference, obj);
    }
}
