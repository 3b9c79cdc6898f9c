/*
 * Stores one services-features config as JSON under a single preferences key, together with an
 * absolute expiry time. Saving wraps the config with now plus the TTL, encodes it and writes it.
 * Reading decodes the first value of the data flow, or returns null when the key is unset. The
 * file's provider is created on first use.
 */
package com.norravia.services.sfc.impl.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.norravia.services.sfc.impl.domain.model.ServicesFeaturesConfig
import com.norravia.time.TimeProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

@Singleton
class ServicesFeaturesConfigDataStore @Inject constructor(
    private val dataStoreProviderFactory: DataStoreProvider.Factory,
    private val timeProvider: TimeProvider
) {
    companion object {
        internal val SERVICES_FEATURES_CONFIG_STATUS =
            stringPreferencesKey(name = "services_features_config_status")

        private const val PREFS_FILE = "ServicesFeaturesConfigDataStore"
    }

    private val dataStoreProvider by lazy { dataStoreProviderFactory.create(PREFS_FILE) }

    /**
     * Example: a TTL of 3600 seconds adds 3_600_000 to timeProvider.now().
     */
    private fun buildTtlDate(timeToLiveInSeconds: Int): Long {
        return timeProvider.now() + TimeUnit.SECONDS.toMillis(timeToLiveInSeconds.toLong())
    }

    private suspend fun save(preferenceKey: Preferences.Key<String>, encodedData: String) {
        dataStoreProvider.getDataStoreEdit {
            this[preferenceKey] = encodedData
        }
    }

    /**
     * firstOrNull takes only the current snapshot, so later changes are not observed; stored text
     * that is not valid JSON for the status type makes decoding throw.
     */
    internal suspend fun getServicesFeaturesConfig(): ServicesFeaturesConfigStatusDataStore? {
        return dataStoreProvider.dataStoreData
            .map { pref -> pref[SERVICES_FEATURES_CONFIG_STATUS] }
            .firstOrNull()
            ?.let { Json.decodeFromString(ServicesFeaturesConfigStatusDataStore.serializer(), it) }
    }

    /**
     * Clears every key in this file, not only the config key.
     */
    suspend fun removeAllConfig() {
        dataStoreProvider.getDataStoreEdit { clear() }
    }

    internal suspend fun saveServicesFeaturesConfig(
        servicesFeaturesConfig: ServicesFeaturesConfig,
        timeToLiveInSeconds: Int
    ) {
        val servicesFeaturesConfigByCountryStatus = ServicesFeaturesConfigStatusDataStore(
            servicesFeaturesConfig,
            buildTtlDate(timeToLiveInSeconds)
        )

        save(
            SERVICES_FEATURES_CONFIG_STATUS,
            Json.encodeToString(ServicesFeaturesConfigStatusDataStore.serializer(), servicesFeaturesConfigByCountryStatus)
        )
    }
}
