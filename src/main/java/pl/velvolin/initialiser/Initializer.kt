package pl.velvolin.initialiser

import android.app.Application

/**
 * One library or app service set up when the application starts; each one joins the set that
 * InitializersModule binds, and LibrariesInitializer runs them.
 */
interface Initializer {
    fun init(application: Application)
}
