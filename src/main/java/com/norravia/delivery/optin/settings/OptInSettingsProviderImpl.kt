/*
 * Builds a cold Flow of opt-in settings: the cached local copy first, if present, then a fresh API
 * response. A feature flag chooses the API endpoint.
 */
package com.norravia.delivery.optin.settings

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.delivery.optin.api.DeliveryOptInPublicService
import com.norravia.delivery.optin.api.Settings
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OptInSettingsProviderImpl @Inject constructor(
  private val optInSettingsDataStoreManager: OptInSettingsDataStoreManager,
  private val api: DeliveryOptInPublicService,
  experimentHelper: ExperimentHelper
) : OptInSettingsProvider {

  /**
   * The flag is read once, at construction, so this instance never sees later flag changes.
   */
  private val isD2DEnabled = experimentHelper.isFeatureFlagEnabled("OPIU-544")

  override fun getSettings(categoryId: Int?): Flow<Settings> {
    return flow {
      // Emit the locally stored settings first, if any, then the fresh ones from the API
      runCatching { optInSettingsDataStoreManager.getStoredSettings() }
        .getOrNull()
        ?.let { emit(it) }

      // categoryId only reaches the API while the flag is off; the V3 call ignores it.
      val settings = if (!isD2DEnabled) {
        api.getOptInSettings(categoryId)
      } else {
          api.getOptInSettingsV3()
      }
      emit(settings)
    }
  }
}
