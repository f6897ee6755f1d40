/*
 * Builds a popup menu of browser actions from a data-bound layout and wires each row to work on
 * the hosting BrowserActivity and its current tab. The init block pulls the bookmark store,
 * preferences and tab store from the app graph, hides the rows that incognito leaves out, and then
 * calls bindRows. bindClick wraps each action in a MenuClickListener, which runs it and then
 * closes the popup. The three toggle rows store their state in UserPreferences and reload the
 * current page through applyPagePreferences. The companion's openPage runs a page factory on the
 * I/O scheduler and opens the URL it returns.
 */
package app.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.print.PrintManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.bookmark.Bookmark
import app.cache.UserPreferences
import app.databinding.MenuBinding
import app.downloads.DownloadDatabase
import app.inject.AppGraphImpl
import app.repo.BookmarkStore
import app.sessions.SessionsView
import app.tabs.TabStore
import app.ui.Injector
import browser.listeners.BrowserActionRunnable
import browser.listeners.BrowserCommandRunnable
import com.fentevik.sbrowserlite.IncognitoActivity
import com.fentevik.sbrowserlite.MainActivity
import com.fentevik.sbrowserlite.R
import com.fentevik.sbrowserlite.browser.activity.BrowserActivity
import com.fentevik.sbrowserlite.reading.ReadingActivity
import com.fentevik.sbrowserlite.settings.SettingsActivity
import historypage.HistoryPageFactory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import listpage.ListPageFactory
import sharing.ShareIntents
import java.util.concurrent.Callable

/**
 * The layout is inflated with no parent and the window wraps its content; passing true makes the
 * window focusable, so it takes key input, including Back.
 */
class BrowserMenuPopup @JvmOverloads constructor(
    inflater: LayoutInflater,
    @JvmField var binding: MenuBinding = DataBindingUtil.inflate(inflater, R.layout.popup_menu_browser, null, false)
) : PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    /**
     * These three are filled in init from the app graph before bindRows runs, and the row actions
     * read them from there.
     */
    lateinit var bookmarkRepository: BookmarkStore
    lateinit var userPreferences: UserPreferences
    lateinit var tabStore: TabStore
    var incognito = false

    init {
        (Injector.component(binding.root.context) as AppGraphImpl).let { appComponent ->
            bookmarkRepository = appComponent.bookmarkRepository.get()
            userPreferences = appComponent.userPreferences.get()
            tabStore = appComponent.tabStore.get()
        }
        elevation = 100F
        animationStyle = R.style.AnimationMenu
        // A transparent ColorDrawable gives the window a background with no visible fill; on older
        // Android versions a popup without a background does not close on outside touches or Back.
        setBackgroundDrawable(ColorDrawable())

        // The root context must be a BrowserActivity, or this cast throws. The flag hides the
        // incognito, sessions and settings rows and also picks which home URL a new tab opens.
        incognito = (binding.root.context as BrowserActivity).isIncognito()
        if (incognito) {
            binding.menuItemIncognito.visibility = View.GONE
            binding.menuItemSessions.visibility = View.GONE
            binding.menuItemSettings.visibility = View.GONE
        }
        bindRows(binding.root.context as BrowserActivity)
    }

    /** Gives each row its job on activity's current tab. */
    private fun bindRows(activity: BrowserActivity) {
        // Back and forward click the bottom bar's own buttons, so they take the same path as a tap
        // there.
        val toolbar = activity.bottomBarBinding()
        bindClick(binding.backButton) { toolbar.backButton.performClick() }
        bindClick(binding.forwardButton) { toolbar.forwardButton.performClick() }
        bindClick(binding.reloadButton) { BrowserActionRunnable(activity, 9).run() }
        bindClick(binding.bookmarksButton) {
            // With no bookmarks dialog the row does nothing beyond closing the popup.
            activity.bookmarksDialog?.let {
                it.show()
                BrowserCommandRunnable(activity, 1).run()
            }
        }
        bindClick(binding.menuItemNewTab) {
            activity.browserController.openUrl(if (incognito) activity.incognitoHomeUrl() else activity.homeUrl(), false)
        }
        bindClick(binding.menuItemIncognito) { activity.startActivity(Intent(activity, IncognitoActivity::class.java)) }
        bindClick(binding.menuItemSessions) { SessionsView(activity).show() }
        bindClick(binding.menuItemAddBookmark) {
            // return@bindClick leaves only this action; MenuClickListener still dismisses the
            // popup afterwards. A page without a title is stored under its URL, in the root
            // folder.
            val tab = currentTab(activity) ?: return@bindClick
            val title = tab.webView.title ?: tab.url
            // The store answers asynchronously: a toast shows only when it reports true, and the
            // empty error handler drops any failure without a message.
            bookmarkRepository.addBookmark(Bookmark.Entry(tab.url, title, 0, Bookmark.Folder.Root.INSTANCE))
                .subscribeOn(Schedulers.io())
                .observeOn(sa.a_2.a())
                .subscribe({ added ->
                    if (added) Toast.makeText(activity, R.string.browser_bookmark_added, Toast.LENGTH_SHORT).show()
                }, {})
        }
        bindClick(binding.menuItemHistory) {
            val history = (Injector.component(activity) as AppGraphImpl).historyDatabase.get()
            openPage(activity) { HistoryPageFactory(activity.application, history).buildPage() }
        }
        bindClick(binding.menuItemDownloads) {
            // The activity is named by class within this app's package, so the row depends on that
            // class existing there.
            activity.startActivity(Intent().setClassName(activity, DOWNLOAD_MANAGER))
        }
        // A long press opens the browser's own downloads list, the links it handed on, as a page.
        binding.menuItemDownloads.setOnLongClickListener {
            // The database is opened and closed inside the callable, on the I/O thread, once the
            // page is written. A long click does not go through MenuClickListener, so it dismisses
            // the popup itself, and returning true keeps a plain click from following.
            openPage(activity) { DownloadDatabase(activity.application).use { ListPageFactory(activity.application, it).buildPage() } }
            dismiss()
            true
        }
        bindClick(binding.menuItemPrint) {
            val webView = currentTab(activity)?.webView ?: return@bindClick
            // The print job is named after the page title, or after the app name when the page has
            // none.
            val name = webView.title ?: activity.getString(R.string.app_name)
            val printManager = activity.getSystemService(PrintManager::class.java)!!
            printManager.print(name, webView.createPrintDocumentAdapter(name), null)
        }
        bindClick(binding.menuItemShare) {
            val tab = currentTab(activity) ?: return@bindClick
            val send = ShareIntents.forText(tab.url).putExtra(Intent.EXTRA_SUBJECT, tab.webView.title)
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.action_share)))
        }
        bindClick(binding.menuItemFind) { showFindBar(activity) }
        bindClick(binding.menuItemAddToHome) {
            val tab = currentTab(activity) ?: return@bindClick
            // Pinned shortcuts need Android 8.0; on older versions the row only closes the popup.
            // The URL doubles as the shortcut id, the label falls back to it when the title is
            // null or empty, and the launcher may decline the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val open = Intent(Intent.ACTION_VIEW, Uri.parse(tab.url), activity, MainActivity::class.java)
                val shortcut = ShortcutInfo.Builder(activity, tab.url)
                    .setShortLabel(tab.webView.title?.takeIf { it.isNotEmpty() } ?: tab.url)
                    .setIcon(Icon.createWithResource(activity, R.drawable.ic_launcher))
                    .setIntent(open)
                    .build()
                activity.getSystemService(ShortcutManager::class.java)!!.requestPinShortcut(shortcut, null)
            }
        }
        // The toggles show the stored values when the popup is built; each click then stores
        // whatever isChecked reads at that moment and reloads the current page with it.
        binding.menuItemDesktopMode.isChecked = userPreferences.desktopModeEnabled
        binding.menuItemDarkMode.isChecked = userPreferences.darkModeEnabled
        binding.menuItemAdBlock.isChecked = userPreferences.adBlockEnabled
        bindClick(binding.menuItemDesktopMode) {
            userPreferences.desktopModeEnabled = binding.menuItemDesktopMode.isChecked
            reloadWithPreferences(activity)
        }
        bindClick(binding.menuItemDarkMode) {
            userPreferences.darkModeEnabled = binding.menuItemDarkMode.isChecked
            reloadWithPreferences(activity)
        }
        bindClick(binding.menuItemAdBlock) {
            userPreferences.adBlockEnabled = binding.menuItemAdBlock.isChecked
            reloadWithPreferences(activity)
        }
        bindClick(binding.menuItemTranslate) {
            val url = currentTab(activity)?.url
            if (!url.isNullOrEmpty()) activity.browserController.loadUrl(activity.getString(R.string.translate_url) + Uri.encode(url))
        }
        bindClick(binding.menuItemReaderMode) {
            val url = currentTab(activity)?.url
            if (!url.isNullOrEmpty()) {
                activity.startActivity(Intent(activity, ReadingActivity::class.java).putExtra(ReadingActivity.LOAD_READING_URL, url))
            }
        }
        bindClick(binding.menuItemAdsSettings) {
            try {
                // When no activity on the device handles this action, the exception is caught and
                // a short toast appears in its place.
                activity.startActivity(Intent(ADS_SETTINGS))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(activity, R.string.not_available, Toast.LENGTH_SHORT).show()
            }
        }
        bindClick(binding.menuItemSettings) { activity.startActivity(Intent(activity, SettingsActivity::class.java)) }
        bindClick(binding.menuItemExit) { activity.finish() }
    }

    /** The tab whose page the rows act on; none before the screen has opened its tabs. */
    private fun currentTab(activity: BrowserActivity) = activity.tabsManager()?.currentTab

    /** The current page again, with the toggles just stored. */
    private fun reloadWithPreferences(activity: BrowserActivity) {
        // The settings are applied before refresh, so the reload already uses the new user agent
        // and dark mode.
        val tab = currentTab(activity) ?: return
        applyPagePreferences(tab.webView)
        tab.refresh()
    }

    /** Shows the find-in-page bar: typing finds on the page, arrows move between matches, close clears them. */
    private fun showFindBar(activity: BrowserActivity) {
        val webView = currentTab(activity)?.webView ?: return
        val bar = activity.mainBinding().searchInterface.appBar
        val query = bar.findViewById<EditText>(R.id.search_query)!!
        bar.visibility = View.VISIBLE
        query.requestFocus()
        // One watcher at a time, for the page the bar was last opened on.
        (query.getTag(R.id.textWatcher) as? TextWatcher)?.let { query.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Each edit searches for the whole query again, and the matches appear
                // asynchronously.
                webView.findAllAsync(s.toString())
            }
        }
        // The tag is what the removal above reads the next time the bar opens.
        query.setTag(R.id.textWatcher, watcher)
        query.addTextChangedListener(watcher)
        bar.findViewById<View>(R.id.button_search)!!.setOnClickListener { webView.findAllAsync(query.text.toString()) }
        bar.findViewById<View>(R.id.button_next)!!.setOnClickListener { webView.findNext(true) }
        bar.findViewById<View>(R.id.button_back)!!.setOnClickListener { webView.findNext(false) }
        bar.findViewById<View>(R.id.button_quit)!!.setOnClickListener {
            webView.clearMatches()
            // Setting the text to null empties the field, which also fires the watcher once with
            // an empty query.
            query.text = null
            bar.visibility = View.GONE
        }
    }

    fun bindClick(view: View, onClick: () -> Unit) {
        // MenuClickListener runs onClick first and then dismisses this popup, so every row bound
        // here closes the menu, even when its action returns early.
        view.setOnClickListener(MenuClickListener(onClick, this))
    }

    companion object {
        const val DOWNLOAD_MANAGER = "com.fentevik.sbrowserlite.downloader.ui.main.DMainActivity"
        /** The system's ads settings page. */
        const val ADS_SETTINGS = "com.google.android.gms.settings.ADS_PRIVACY"
        const val DESKTOP_USER_AGENT =
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36"

        /** Writes a start page off the main thread, as its factory asks, and opens it in the tab once written. */
        @JvmStatic
        fun openPage(activity: BrowserActivity, buildPage: Callable<String>) {
            // The callable's string is the URL handed to openUrl; if building the page fails, the
            // error is dropped and nothing opens.
            Single.fromCallable(buildPage)
                .subscribeOn(Schedulers.io())
                .observeOn(sa.a_2.a())
                .subscribe({ page -> activity.browserController.openUrl(page, false) }, {})
        }

        /** Applies the stored desktop-mode and dark-mode toggles and the text size to webView's settings. */
        @JvmStatic
        fun applyPagePreferences(webView: WebView) {
            // Preferences are looked up again on each call through the WebView's own context, so
            // the latest stored toggles apply.
            val preferences = (Injector.component(webView.context) as AppGraphImpl).userPreferences.get()
            val settings = webView.settings
            // A null user agent restores the WebView default. Wide viewport and overview mode
            // follow desktop mode, so desktop layouts load zoomed out to fit the screen.
            settings.userAgentString = if (preferences.desktopModeEnabled) DESKTOP_USER_AGENT else null
            settings.useWideViewPort = preferences.desktopModeEnabled
            settings.loadWithOverviewMode = preferences.desktopModeEnabled
            // textZoom is a percentage, where 100 is the normal size.
            settings.textZoom = preferences.textSize
            // forceDark exists from Android 10; on older versions this method sets no dark setting
            // at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                @Suppress("DEPRECATION")
                settings.forceDark = if (preferences.darkModeEnabled) WebSettings.FORCE_DARK_ON else WebSettings.FORCE_DARK_OFF
            }
        }
    }
}
