package com.norravia.useraccounts.profile.settings.darkmode

import androidx.appcompat.app.AppCompatDelegate

/**
 * The theme that the app's night mode asks for: dark (true), light (false), or null when the mode
 * follows the system (or the battery saver), so the design theme follows the system too.
 */
fun isAppInDarkTheme(): Boolean? = when (AppCompatDelegate.getDefaultNightMode()) {
    AppCompatDelegate.MODE_NIGHT_YES -> true
    AppCompatDelegate.MODE_NIGHT_NO -> false
    else -> null
}
