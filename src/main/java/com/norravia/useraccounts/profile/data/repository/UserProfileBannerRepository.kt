package com.norravia.useraccounts.profile.data.repository

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Remembers, by banner name, which user profile banners the user has closed, so they stay hidden
 * on later loads.
 */
class UserProfileBannerRepository @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun wasBannerClosed(name: String): Boolean = preferences.getBoolean(name, false)

    fun setBannerClosed(name: String) {
        preferences.edit().putBoolean(name, true).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "user_profile_closed_banners"
    }
}
