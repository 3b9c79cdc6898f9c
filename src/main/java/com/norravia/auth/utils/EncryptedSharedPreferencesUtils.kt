package com.norravia.auth.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.norravia.common.util.BugTrackerInterface
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.security.GeneralSecurityException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton so that every caller shares the same lock and the same unstable-keystore flag.
 */
@Singleton
class EncryptedSharedPreferencesUtils @Inject constructor(
    @ApplicationContext private val context: Context,
    private val bugTrackerInterface: BugTrackerInterface,
) {

    private val preferences by lazy {
        context.getSharedPreferences(
            PREFS_FILE,
            Context.MODE_PRIVATE
        )
    }

    /**
     * this is a heavy operation, because generating needed key can take time,
     * so it should be done on background thread.
     */
    @VisibleForTesting
    @Throws(IOException::class, GeneralSecurityException::class)
    fun createEncryptedSharedPrefs(encryptedPreferenceName: String): SharedPreferences =
        EncryptedSharedPreferences.create(
            encryptedPreferenceName,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    /**
     * Returns encrypted preferences, or plain preferences under fallbackPreferenceName once the
     * keystore has failed on this device; values stored in one file are not visible in the other.
     */
    fun getEncryptedSharedPreferences(
        encryptedPreferenceName: String,
        fallbackPreferenceName: String
    ): SharedPreferences {

        val nonEncryptedFallbackPreferences = context.getSharedPreferences(
            fallbackPreferenceName,
            Context.MODE_PRIVATE
        )

        // Serialises creation so concurrent callers cannot race on key generation or on setting
        // the flag.
        synchronized(this) {
            return runCatching {
                if (isKeystoreUnstable) nonEncryptedFallbackPreferences
                else createEncryptedSharedPrefs(encryptedPreferenceName)
            }.getOrElse {
                // The flag is persisted, so once any creation fails, every later call on this
                // device uses the fallback without trying encryption again.
                this.isKeystoreUnstable = true
                // sending this exception to the bug tracker with call stack.
                // CAUTION: even if we mark device to always fall into catch section of this result, there can be inner
                // exception thrown inside and this will be the visible one in the bug tracker
                bugTrackerInterface.log(it as Exception)
                nonEncryptedFallbackPreferences
            } // returns either fallback preferences or encrypted ones
        }
    }

    /**
     * Stored in a separate plain preferences file, because it has to be readable exactly when
     * encrypted storage cannot be used.
     */
    var isKeystoreUnstable: Boolean
        get() = preferences.getBoolean(PREF_KEY_UNSTABLE_KEYSTORE, false)
        set(value) {
            preferences.edit {
                putBoolean(PREF_KEY_UNSTABLE_KEYSTORE, value)
            }
        }

    companion object {
        private const val PREFS_FILE = "com.norravia.auth.utils.EncryptedSharedPreferencesUtils"
        private const val PREF_KEY_UNSTABLE_KEYSTORE = "unstableKeystore"
    }
}
