package com.norravia.cyrolia.impl.infrastructure.repository

import android.content.Context
import android.content.SharedPreferences

/** Plain string values the parts module keeps between runs (e.g. when a category's taxonomy was cached). */
class PreferenceRepository(private val preferences: SharedPreferences) {

    constructor(context: Context) : this(context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE))

    fun getValue(key: String, default: String): String = preferences.getString(key, default) ?: default

    fun storeValue(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "cyrolia_parts_preferences"
    }
}
