/*
 * Declares suspending read and write operations for API Settings; the read result is nullable.
 */
package com.norravia.delivery.optin.settings

import com.norravia.delivery.optin.api.Settings

interface OptInSettingsDataStoreManager {
    suspend fun getStoredSettings(): Settings?
    suspend fun persistOptInSettings(settings: Settings)
}
