/*
 * Every function here and the delegate from mainPreferences reach the same private settings file
 * through getPreferences, so a value written by one is read by the others and by
 * MainPreferencesHelper. Getters return the caller's default when the key is absent. Setters
 * replace the stored value, and a null string removes the key. The delegate picks the typed
 * SharedPreferences call from the runtime type of its default when reading and of the new value
 * when writing.
 */
package com.norravia.common.preferences

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Static access to the app's main settings file, the one that [MainPreferencesHelper] reads too.
 * The `...WithCommit` setters write synchronously; the others apply in the background.
 */
object MainPreferences {
    /**
     * The file every setting lives in; renaming it would leave all stored values behind in the old
     * file.
     */
    private const val PREFERENCES_NAME = "main_preferences"

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(context: Context, key: String, defaultValue: String?): String? =
        getPreferences(context).getString(key, defaultValue)

    @JvmStatic
    fun setStringPreference(context: Context, key: String, value: String?) {
        // apply updates the in-memory copy at once, so a read right after in the same process
        // already sees the value while the disk write finishes later.
        getPreferences(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun setStringPreferenceWithCommit(context: Context, key: String, value: String?) {
        // commit blocks until the value is written to disk, so it is stored even if the process
        // ends right after; its boolean result is not used.
        getPreferences(context).edit().putString(key, value).commit()
    }

    @JvmStatic
    fun getBooleanPreference(context: Context, key: String, defaultValue: Boolean): Boolean =
        getPreferences(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun setBooleanPreference(context: Context, key: String, value: Boolean) {
        getPreferences(context).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun setBooleanPreferenceWithCommit(context: Context, key: String, value: Boolean) {
        getPreferences(context).edit().putBoolean(key, value).commit()
    }

    @JvmStatic
    fun getInt(context: Context, key: String, defaultValue: Int): Int =
        getPreferences(context).getInt(key, defaultValue)
}

/**
 * A property kept in the main settings under [key]; the file is opened on each read and write, so
 * the property may be declared before the owning context is attached.
 */
@Suppress("UNCHECKED_CAST")
fun <T> mainPreferences(key: String, defaultValue: T): ReadWriteProperty<Context, T> =
    object : ReadWriteProperty<Context, T> {
        // thisRef is the owning Context, used only to reach the file on each access.
        override fun getValue(thisRef: Context, property: KProperty<*>): T {
            val preferences = MainPreferences.getPreferences(thisRef)
            // A missing key returns the default unchanged, including null for a String property,
            // without calling a typed getter.
            if (!preferences.contains(key)) return defaultValue
            // The getter is chosen by the default's type, so the key must have been stored with
            // that type: with default 0 (Int) a value stored as Long makes getInt throw
            // ClassCastException.
            return when (defaultValue) {
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                else -> preferences.getString(key, defaultValue as String?)
            } as T
        }

        override fun setValue(thisRef: Context, property: KProperty<*>, value: T) {
            // The first apply is Kotlin's scope function around the editor; the final one is
            // Editor.apply, which writes in the background.
            MainPreferences.getPreferences(thisRef).edit().apply {
                // A null value falls to putString(key, null), which removes the key, so the next
                // read returns the default again.
                when (value) {
                    is Boolean -> putBoolean(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Float -> putFloat(key, value)
                    else -> putString(key, value as String?)
                }
            }.apply()
        }
    }
