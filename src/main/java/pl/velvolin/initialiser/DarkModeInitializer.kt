/*
 * Applies the saved night-mode choice at startup, then sets the design library's dark-theme flag
 * from the app's dark-theme check.
 */
package pl.velvolin.initialiser

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.norravia.common.preferences.MainPreferences
import com.norravia.design.core.compose.setOlxInDarkTheme
import com.norravia.useraccounts.profile.settings.darkmode.isAppInDarkTheme
import javax.inject.Inject

class DarkModeInitializer @Inject constructor() : Initializer {

    /**
     * Reads the stored AppCompat night mode. If nothing is saved, it falls back to following the
     * system setting.
     */
    private fun getDarkModeSetting(context: Context): Int {
        return MainPreferences.getInt(
            context,
            "dark_mode_setting",
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        )
    }

    override fun init(application: Application) {
        AppCompatDelegate.setDefaultNightMode(getDarkModeSetting(application))
        setOlxInDarkTheme(isAppInDarkTheme())
    }
}
