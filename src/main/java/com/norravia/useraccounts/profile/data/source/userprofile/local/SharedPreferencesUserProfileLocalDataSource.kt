/*
 * Keeps a user's profile fields in SharedPreferences, with one key for each property and no cache
 * of its own, so every getter reads the current stored value. Each setter writes its key through
 * the androidx edit extension, which applies the change asynchronously by default. clear() deletes
 * the keys listed in ALL_KEYS, after which each property reads back its default.
 */
package com.norravia.useraccounts.profile.data.source.userprofile.local

import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPreferencesUserProfileLocalDataSource(
    private val preferences: SharedPreferences
) : UserProfileLocalDataSource {

    /**
     * All removals go through one editor and are applied together. Afterwards strings read null,
     * showPhoto reads true and isBusiness reads false.
     */
    override fun clear() {
        preferences.edit {
            ALL_KEYS.forEach { remove(it) }
        }
    }

    /**
     * Passing null to putString removes the key, so setting null here behaves like deleting the
     * value.
     */
    override var creditBonus: String?
        get() = preferences.getString(PREF_KEY_CREDITS_BONUS, null)
        set(value) = preferences.edit { putString(PREF_KEY_CREDITS_BONUS, value) }

    override var email: String?
        get() = preferences.getString(PREF_KEY_USER_EMAIL, null)
        set(value) = preferences.edit { putString(PREF_KEY_USER_EMAIL, value) }

    /**
     * A stored blank value such as "" or "  " reads back as null, so callers never see a blank id.
     * The setter still stores blank strings unchanged.
     */
    override var id: String?
        get() = preferences.getString(PREF_KEY_NUMERIC_USER_ID, null)?.takeIf {
            it.isNotBlank()
        }
        set(value) = preferences.edit { putString(PREF_KEY_NUMERIC_USER_ID, value) }

    override var name: String?
        get() = preferences.getString(PREF_KEY_USER_NAME, null)
        set(value) = preferences.edit { putString(PREF_KEY_USER_NAME, value) }

    override var phone: String?
        get() = preferences.getString(PREF_KEY_USER_PHONE, null)
        set(value) = preferences.edit { putString(PREF_KEY_USER_PHONE, value) }

    override var photoUrl: String?
        get() = preferences.getString(PREF_KEY_USER_PHOTO, null)
        set(value) = preferences.edit { putString(PREF_KEY_USER_PHOTO, value) }

    /**
     * Defaults to true when the key is absent, for example after clear().
     */
    override var showPhoto: Boolean
        get() = preferences.getBoolean(PREF_KEY_USER_SHOW_PHOTO, true)
        set(value) = preferences.edit { putBoolean(PREF_KEY_USER_SHOW_PHOTO, value) }

    override var socialAccountType: String?
        get() = preferences.getString(PREF_KEY_USER_SOCIAL_ACCOUNT_TYPE, null)
        set(value) = preferences.edit { putString(PREF_KEY_USER_SOCIAL_ACCOUNT_TYPE, value) }

    override var userBusinessType: String?
        get() = preferences.getString(PREF_KEY_USER_BUSINESS_TYPE, null)
        set(value) = preferences.edit { putString(PREF_KEY_USER_BUSINESS_TYPE, value) }

    /**
     * Blank values read back as null, as they do for id.
     */
    override var uuid: String?
        get() = preferences.getString(PREF_KEY_USER_UUID, null)?.takeIf { it.isNotBlank() }
        set(value) = preferences.edit { putString(PREF_KEY_USER_UUID, value) }

    override var walletBalance: String?
        get() = preferences.getString(PREF_KEY_WALLET_BALANCE, null)
        set(value) = preferences.edit { putString(PREF_KEY_WALLET_BALANCE, value) }

    /**
     * Defaults to false when the key is absent.
     */
    override var isBusiness: Boolean
        get() = preferences.getBoolean(PREF_KEY_BUSINESS_USER, false)
        set(value) = preferences.edit { putBoolean(PREF_KEY_BUSINESS_USER, value) }

    /**
     * These strings are the names the values are stored under on disk. Renaming one makes data
     * written under the old name unreadable.
     */
    companion object {
        private const val PREF_KEY_USER_EMAIL = "userName"
        private const val PREF_KEY_USER_NAME = "userEmail"
        private const val PREF_KEY_USER_PHONE = "userPhone"
        private const val PREF_KEY_USER_SHOW_PHOTO = "userShowPhoto"
        private const val PREF_KEY_USER_PHOTO = "userPhoto"
        private const val PREF_KEY_USER_SOCIAL_ACCOUNT_TYPE = "userSocialAccountType"
        private const val PREF_KEY_USER_BUSINESS_TYPE = "userBusinessType"
        private const val PREF_KEY_NUMERIC_USER_ID = "numericUserId"
        private const val PREF_KEY_USER_UUID = "userUuid"
        private const val PREF_KEY_BUSINESS_USER = "businessUser"
        private const val PREF_KEY_CREDITS_BONUS = "creditsBonus"
        private const val PREF_KEY_WALLET_BALANCE = "walletBalance"

        /**
         * clear() removes only the keys in this set, so a new property's key must be added here or
         * its value survives clear().
         */
        private val ALL_KEYS = setOf(
            PREF_KEY_USER_EMAIL,
            PREF_KEY_USER_NAME,
            PREF_KEY_USER_PHONE,
            PREF_KEY_USER_SHOW_PHOTO,
            PREF_KEY_USER_PHOTO,
            PREF_KEY_USER_SOCIAL_ACCOUNT_TYPE,
            PREF_KEY_USER_BUSINESS_TYPE,
            PREF_KEY_NUMERIC_USER_ID,
            PREF_KEY_USER_UUID,
            PREF_KEY_BUSINESS_USER,
            PREF_KEY_CREDITS_BONUS,
            PREF_KEY_WALLET_BALANCE
        )
    }
}
