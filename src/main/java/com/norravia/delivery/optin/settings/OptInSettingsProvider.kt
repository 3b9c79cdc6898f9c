/*
 * Streams opt-in settings, which a category id can optionally narrow.
 */
package com.norravia.delivery.optin.settings

import com.norravia.delivery.optin.api.Settings
import kotlinx.coroutines.flow.Flow

interface OptInSettingsProvider {

  fun getSettings(categoryId: Int? = null): Flow<Settings>
}
