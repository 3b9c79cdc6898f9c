/*
 * Starts the Laquesis A/B testing library in a global IO coroutine. The library is configured with
 * the country, the brand and a version name cut down to its numeric part. The helper's ready
 * listener is attached afterwards.
 */
package pl.velvolin.initialiser

import android.app.Application
import androidx.annotation.VisibleForTesting
import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.laquesis.domain.entities.LaquesisConfig
import com.syletia.laquesis.main.Laquesis
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pl.velvolin.abtests.laquesis.LaquesisHelper

class LaquesisInitializer @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    @param:Named("isDeveloperMode") private val isDeveloperMode: Boolean,
    private val laquesisHelper: LaquesisHelper,
    @param:Named("app_version_name") private val appVersionName: String,
    @param:Named("country_code") private val countryCode: String
) : Initializer {
    override fun init(application: Application) {
        GlobalScope.launch(dispatchers.io) {
            val config = LaquesisConfig(countryCode, "olx", extractVersionName(appVersionName))
            // Developer mode turns on the config's debug force-update flag and its logging flag.
            if (isDeveloperMode) {
                config.setDebugForceUpdate(true)
                config.setLog(true)
            }
            Laquesis.init(application, config)
            // The ready listener is registered only after Laquesis.init returns, in the same
            // coroutine.
            Laquesis.setOnReadyListener(laquesisHelper.onLaquesisReadyListener)
        }
    }

    companion object {
        @VisibleForTesting
        fun extractVersionName(versionName: String): String {
            val regex = Regex("\\d+\\.\\d+\\.\\d+")
            val matchResult = regex.find(versionName)
            return matchResult?.value ?: versionName
        }
    }
}
