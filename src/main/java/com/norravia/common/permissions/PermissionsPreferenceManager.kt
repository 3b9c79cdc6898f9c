package com.norravia.common.permissions

import android.content.Context
import androidx.core.content.edit

/**
 * Remembers which runtime permissions the user denied when asked, so that a screen does not ask
 * for them again by itself.
 */
class PermissionsPreferenceManager(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun saveThatPermissionsWereRequestedWithDeny(permissions: Array<String>) {
        preferences.edit { permissions.forEach { putBoolean(it, true) } }
    }

    fun removeThatPermissionsWereRequestedWithDeny(permissions: Array<String>) {
        preferences.edit { permissions.forEach { remove(it) } }
    }

    fun isPermissionAlreadyRequested(permission: String): Boolean =
        preferences.getBoolean(permission, false)

    private companion object {
        const val PREFERENCES_NAME = "permissions_requested_with_deny"
    }
}
