/*
 * Hands out notification IDs from a counter kept in private shared preferences, so the sequence
 * continues across process restarts. Each call reads the stored count, adds one and writes back
 * either the new value or the start value, which makes the returned IDs cycle through a fixed
 * window of forty values.
 */
package com.solrarel.plush.util

import android.content.Context
import android.content.SharedPreferences

import com.solrarel.plush.log.Logger

/**
 * Handles auto incrementing notification IDs with a rolling range.
 *
 */
class IdGeneratorImpl(private val context: Context) : IdGenerator {
    companion object {
        private const val START = 2000
        private const val RANGE = 40

        private const val SHARED_PREFERENCES_FILE = "com.solrarel.plush.idgenerator"
        private const val NEXT_ID_PREF_KEY = "count"
        private const val TAG = "PlushIdGenerator"
    }

    override fun nextID(): Int {
        // With nothing stored the count defaults to 2000, so the first ID is 2001.
        val id = getInt(NEXT_ID_PREF_KEY, START) + 1
        // once the end of the range is reached, the stored count starts over
        if (id < START + RANGE) {
            Logger.v(TAG, "NotificationIdGenerator - Incrementing notification ID count")
            putInt(NEXT_ID_PREF_KEY, id)
        } else {
            Logger.v(TAG, "NotificationIdGenerator - Resetting notification ID count")
            putInt(NEXT_ID_PREF_KEY, START)
        }

        Logger.v(TAG, "Notification ID: $id")
        return id
    }

    private fun getInt(key: String, defaultValue: Int): Int =
        getPreferences().getInt(key, defaultValue)

    private fun putInt(key: String, value: Int) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        getPreferences().edit()
            .putInt(key, value)
            .apply()
    }

    private fun getPreferences(): SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_FILE, Context.MODE_PRIVATE)
}
