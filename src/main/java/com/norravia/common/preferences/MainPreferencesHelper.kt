/*
 * An injectable, single-instance wrapper over the same file that MainPreferences opens, so strings
 * written through either are read by both; setters apply in the background and getters fall back
 * to the given default.
 */
package com.norravia.common.preferences

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's main key-value settings, kept in one SharedPreferences file.
 */
@Singleton
class MainPreferencesHelper @Inject constructor(
    @ApplicationContext context: Context,
) {
    /**
     * Looked up once at construction and reused by every getter and setter.
     */
    private val preferences: SharedPreferences = MainPreferences.getPreferences(context)

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun setString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun setLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }
}
