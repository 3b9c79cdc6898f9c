/*
 * Holds the SharedPreferences key under which the chosen dark mode int is stored.
 */
package com.norravia.useraccounts.profile.settings.darkmode

internal object PreferenceKeys {
    const val DARK_MODE_SETTING = "dark_mode_setting"
}
