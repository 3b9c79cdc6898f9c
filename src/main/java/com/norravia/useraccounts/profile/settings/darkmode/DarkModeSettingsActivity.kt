/*
 * Shows a Compose dark mode picker and applies the user's choice. The screen gets the current
 * theme flag and calls onDarkModeSelected with an int night-mode value. That value is passed to
 * AppCompatDelegate, used to refresh the shared dark-theme flag, and saved to the injected main
 * preferences under PreferenceKeys.DARK_MODE_SETTING.
 */
package com.norravia.useraccounts.profile.settings.darkmode

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.isOlxInDarkTheme
import com.norravia.design.core.compose.setOlxInDarkTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class DarkModeSettingsActivity : Hilt_DarkModeSettingsActivity() {
    companion object {
        /**
         * Opens the screen with a plain explicit intent and no extras.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, DarkModeSettingsActivity::class.java))
        }
    }

    @Inject
    @Named("main_preferences")
    lateinit var preferences: SharedPreferences

    private fun darkModeSettings() {
        setContent {
            OlxTheme {
                DarkModeSettingsScreen(
                    currentValue = isOlxInDarkTheme,
                    onValueSelected = ::onDarkModeSelected,
                )
            }
        }
    }

    private fun onDarkModeSelected(darkModeValue: Int) {
        AppCompatDelegate.setDefaultNightMode(darkModeValue)
        // The shared flag is refreshed only after the new default night mode has been set, in that
        // order.
        setOlxInDarkTheme(isAppInDarkTheme())

        val edit = preferences.edit()
        edit.putInt(PreferenceKeys.DARK_MODE_SETTING, darkModeValue)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the disk write is not awaited here.
        edit.apply()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        darkModeSettings()
    }

}
