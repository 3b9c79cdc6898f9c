package com.norravia.onetrust

import android.content.Context
import android.util.Base64
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Passes the user's stored consent on to web pages (e.g. the login page), so they don't ask again.
 * The consent tool keeps it in the default preferences under the IAB TCF key.
 */
class OneTrustParamsGenerator @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * The consent string, URL-safe Base64; null when the user has not answered yet.
     */
    fun getEncodedParamsIfNeeded(): String? =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
            .getString(KEY_TC_STRING, null)
            ?.takeIf { it.isNotEmpty() }
            ?.let { Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE) }

    private companion object {
        const val KEY_TC_STRING = "IABTCF_TCString"
    }
}
