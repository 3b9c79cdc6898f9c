/*
 * Keeps one PKCE verifier and challenge pair in encrypted shared preferences, so the same pair can
 * be read back later in the login flow. getPkceCode loads the stored pair and, only when none is
 * stored, generates one through PkceUtil and saves it before returning it.
 */
package com.norravia.auth.pkce

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import com.norravia.auth.utils.EncryptedSharedPreferencesUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PkceManager @Inject constructor(
    @ApplicationContext val context: Context,
    private val encryptedSharedPreferencesUtils: EncryptedSharedPreferencesUtils
) {
    /**
     * Opened on first access only, so no encrypted store is created until a PKCE method runs.
     */
    @VisibleForTesting
    val preferences: SharedPreferences by lazy {
        encryptedSharedPreferencesUtils.getEncryptedSharedPreferences(
            SECURED_CREDENTIALS_PREFERENCES_NAME, CREDENTIALS_PREFERENCES_NAME
        )
    }
    
    fun getPkceCode(): PkceCode {
        val pkceCode = loadPkceCode()
        return if (pkceCode == null) {
            val newPkceCode = PkceUtil.generatePkceCode()
            // apply updates the in-memory values at once, so a following loadPkceCode already
            // returns this pair even before the disk write finishes.
            savePkceCode(newPkceCode)
            newPkceCode
        } else pkceCode
    }

    fun loadPkceCode(): PkceCode? {
        val verifier = preferences.getString(KEY_CODE_VERIFIER, null)
        val challenge = preferences.getString(KEY_CODE_CHALLENGE, null)
        // A half-written pair, with only one key present, counts as absent, and getPkceCode then
        // replaces both values.
        return if (verifier != null && challenge != null) {
            PkceCode(verifier, challenge)
        } else null
    }

    fun savePkceCode(pkceCode: PkceCode) {
        val editor = preferences.edit()
        editor.putString(KEY_CODE_VERIFIER, pkceCode.codeVerifier)
        editor.putString(KEY_CODE_CHALLENGE, pkceCode.codeChallenge)
        editor.apply()
    }

    companion object {
        private const val SECURED_CREDENTIALS_PREFERENCES_NAME = "olx_secured_pkce"
        private const val CREDENTIALS_PREFERENCES_NAME = "olx_pkce"
        private const val KEY_CODE_VERIFIER = "pkce_code_verifier"
        private const val KEY_CODE_CHALLENGE = "pkce_code_challenge"
    }

}
