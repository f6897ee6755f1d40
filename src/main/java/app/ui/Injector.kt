package app.ui

import android.content.Context
import app.inject.AppGraph
import com.fentevik.sbrowserlite.BrowserApp

/** Reaches the app's object graph from any context of the app. */
object Injector {
    @JvmStatic
    fun component(context: Context): AppGraph = (context.applicationContext as BrowserApp).appComponent
}

/** The app's object graph, as [Injector.component] gives it. */
val Context.injector: AppGraph
    get() = Injector.component(this)
