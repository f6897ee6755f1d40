package app.menu

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import app.cache.ImageCache
import app.databinding.MenuBinding
import app.inject.AppGraphImpl
import app.repo.BackupRepository
import app.tabs.TabStore
import app.ui.Injector
import com.fentevik.sbrowserlite.R
import com.fentevik.sbrowserlite.browser.activity.BrowserActivity

class BrowserMenuPopup(
    inflater: LayoutInflater,
    @JvmField var binding: MenuBinding = DataBindingUtil.inflate(inflater, R.layout.popup_menu_browser, null, false)
) : PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {

    lateinit var navigator: BackupRepository
    lateinit var userPreferences: ImageCache
    lateinit var tabStore: TabStore
    var incognito = false

    init {
        (Injector.component(binding.root.context) as AppGraphImpl).let { appComponent ->
            navigator = appComponent.cacheStore.get()
            userPreferences = appComponent.sessionStore.get()
            tabStore = appComponent.tabStore.get()
        }
        elevation = 100F
        animationStyle = R.style.AnimationMenu
        // Gives the window a transparent background drawable, so the popup's own layout draws the
        // visible surface.
        setBackgroundDrawable(ColorDrawable())

        // The context must be a BrowserActivity, or this cast throws.
        incognito = (binding.root.context as BrowserActivity).isIncognito()
        // In incognito the incognito, sessions and settings entries are hidden.
        if (incognito) {
            binding.menuItemIncognito.visibility = View.GONE
            binding.menuItemSessions.visibility = View.GONE
            binding.menuItemSettings.visibility = View.GONE
        }
    }

    fun bindClick(view: View, onClick: () -> Unit) {
        // The listener runs onClick and then dismisses this popup.
        view.setOnClickListener(MenuClickListener(onClick, this))
    }
}
