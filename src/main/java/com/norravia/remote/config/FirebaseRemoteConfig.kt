/*
 * Connects named parameters to Firebase Remote Config, each with a default and a callback that
 * reads its current value from the config. initialize sets the defaults, fetches and activates,
 * and subscribes to real-time updates. The callbacks run after the defaults apply, after
 * activation, and for the keys in each update.
 */
package com.norravia.remote.config

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.norravia.common.util.BugTrackerInterface

class FirebaseRemoteConfig(
    bugTrackerInterface: BugTrackerInterface,
    private val parameters: Map<String, FirebaseParameter>,
    private val isDeveloperMode: Boolean
) {
    /**
     * Lazy, so the Firebase instance is first obtained when initialize uses it.
     */
    private val config: com.google.firebase.remoteconfig.FirebaseRemoteConfig by lazy { Firebase.remoteConfig }

    /**
     * Real-time updates re-run only the parameters whose keys appear in updatedKeys.
     */
    private val updateListener = FirebaseRemoteConfigListener(bugTrackerInterface) { update ->
        parameters.filter { entry -> update.updatedKeys.contains(entry.key) }.updateAll()
    }

    private fun Map<String, FirebaseParameter>.updateAll() {
        forEach { it.value.update(it.key, config) }
    }

    fun initialize() {
        config.setConfigSettingsAsync(
            remoteConfigSettings {
                if (isDeveloperMode) {
                    // Only developer mode overrides the fetch interval; otherwise the library's
                    // own setting stands.
                    minimumFetchIntervalInSeconds = HOUR_IN_SECONDS
                }
            }
        )

        config.setDefaultsAsync(
            parameters.map { entry -> entry.key to entry.value.default }.toMap()
        ).addOnSuccessListener {
            parameters.updateAll()
        }

        config.fetchAndActivate().addOnSuccessListener {
            parameters.updateAll()
        }

        config.addOnConfigUpdateListener(updateListener)
    }

    class FirebaseParameter(
        val default: Any,
        val update: (String, com.google.firebase.remoteconfig.FirebaseRemoteConfig) -> Unit
    )

    companion object {
        private const val HOUR_IN_SECONDS = 3_600L
    }
}
