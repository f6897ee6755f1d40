/*
 * Typed properties over SharedPreferences. Each getter reads one key and falls back to a default
 * when that key is absent, so a fresh install has cookies and tab restore on, text size 100, five
 * suggestions and every other switch off. Setters write through apply(), which updates the
 * in-memory values at once and writes to disk in the background, so a read right after a set
 * already sees the new value. The string readers use !! because their defaults are non-null.
 */
package app.cache

import android.content.SharedPreferences
import app.build.TabletChecker

/**
 * The user's browser preferences, kept in the default SharedPreferences.
 */
class UserPreferences(private val preferences: SharedPreferences, private val tabletChecker: TabletChecker) {

    var cookiesEnabled: Boolean
        get() = preferences.getBoolean(COOKIES, true)
        set(value) = preferences.edit().putBoolean(COOKIES, value).apply()

    var adBlockEnabled: Boolean
        get() = preferences.getBoolean(AD_BLOCK, false)
        set(value) = preferences.edit().putBoolean(AD_BLOCK, value).apply()

    var desktopModeEnabled: Boolean
        get() = preferences.getBoolean(DESKTOP_MODE, false)
        set(value) = preferences.edit().putBoolean(DESKTOP_MODE, value).apply()

    var darkModeEnabled: Boolean
        get() = preferences.getBoolean(DARK_MODE, false)
        set(value) = preferences.edit().putBoolean(DARK_MODE, value).apply()

    var fullScreenEnabled: Boolean
        get() = preferences.getBoolean(FULL_SCREEN, false)
        set(value) = preferences.edit().putBoolean(FULL_SCREEN, value).apply()

    /**
     * No range is enforced; whatever int is stored comes back unchanged.
     */
    var textSize: Int
        get() = preferences.getInt(TEXT_SIZE, 100)
        set(value) = preferences.edit().putInt(TEXT_SIZE, value).apply()

    var restoreTabsOnStartup: Boolean
        get() = preferences.getBoolean(RESTORE_TABS, true)
        set(value) = preferences.edit().putBoolean(RESTORE_TABS, value).apply()

    /** The picture behind the home pages. */
    fun homeImage(): String = preferences.getString(HOME_IMAGE, DEFAULT_HOME_IMAGE)!!

    /** How many search suggestions the address bar asks for. */
    fun suggestionLimit(): SuggestionLimit = SuggestionLimit(preferences.getInt(SUGGESTION_LIMIT, 5))

    /** The search suggestion service; the typed words are appended, URL-encoded. */
    fun suggestionUrl(): String = preferences.getString(SUGGESTION_URL, DEFAULT_SUGGESTION_URL)!!

    class SuggestionLimit(@JvmField val value: Int)

    /**
     * These are the stored key names: renaming one makes existing installs read the default again,
     * because the old value stays under the old key.
     */
    companion object {
        const val HOME_IMAGE = "homeImage"
        const val DEFAULT_HOME_IMAGE = "https://img.icons8.com/pastel-glyph/120/hacker.png"
        const val SUGGESTION_LIMIT = "suggestionLimit"
        const val SUGGESTION_URL = "suggestionUrl"
        const val DEFAULT_SUGGESTION_URL = "https://duckduckgo.com/ac/?type=list&q="
        const val COOKIES = "cookies"
        const val AD_BLOCK = "AdBlock"
        const val DESKTOP_MODE = "desktopMode"
        const val DARK_MODE = "darkMode"
        const val FULL_SCREEN = "fullscreen"
        const val TEXT_SIZE = "textsize"
        const val RESTORE_TABS = "restoreclosed"
    }
}
