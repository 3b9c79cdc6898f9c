package com.norravia.useraccounts.profile.settings

import androidx.annotation.StringRes
import com.norravia.ui.R

/**
 * One row of the settings menu; the view model decides which rows show, and in which order.
 */
enum class SettingsMenuItem(@StringRes val textRes: Int) {
    EDIT_PROFILE(R.string.edit_profile),
    CONTACT_DATA(R.string.settings_change_contact_data),
    PASSWORD(R.string.settings_change_password),
    EMAIL(R.string.settings_change_mail),
    NOTIFICATIONS(R.string.notifications_settings),
    CV(R.string.cv_upload_settings),
    DARK_MODE(R.string.settings_dark_mode),
    DELETE_ACCOUNT(R.string.settings_delete_account),
    DEV_SETTINGS(R.string.settings_dev_settings),
}
