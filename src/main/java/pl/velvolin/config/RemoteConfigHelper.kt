/*
 * Copies values from ConfigurationPreference into the mutable settings of the injected AppConfig's
 * Country whenever applyConfig is called.
 */
package pl.velvolin.config

import javax.inject.Inject
import pl.velvolin.app.startup.helper.ConfigurationPreference

class RemoteConfigHelper @Inject constructor(
    private val configurationPreference: ConfigurationPreference,
    private val appConfig: AppConfig
) {

    /**
     * Synchronized so concurrent calls cannot interleave their writes. The location tool version
     * and the phone-users flag keep their current values when the preference is null. The
     * direct-location and anonymous-user flags are assigned directly, with no fallback.
     */
    @Synchronized
    fun applyConfig() {
        val configuration = appConfig.configuration

        configuration.applicationConfig.locationToolVersion =
            updateConfigValue(configurationPreference.locationTool, configuration.applicationConfig.locationToolVersion)
        configuration.mapConfig.isDirectLocationEnabled = configurationPreference.accurateLocation
        configuration.postAdConfig.phoneUsers =
            updateConfigValue(configurationPreference.isPhoneLoginAvailable, configuration.postAdConfig.phoneUsers)
        configuration.isAnonymousUserDisabled = configurationPreference.isAnonymousUserDisabled
    }

    /**
     * Returns remoteValue unless it is null; for example, null with 6f yields 6f.
     */
    private fun <T> updateConfigValue(remoteValue: T?, configValue: T) = remoteValue ?: configValue

}
