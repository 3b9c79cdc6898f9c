/*
 * Starts the monitoring agent on an IO coroutine when the app initialises, but not in developer
 * mode. The agent starts only when the configured key is non-empty and the stored preference does
 * not lock it. A remote flag can first switch off network error request tracking, and extraLogs
 * turns on the agent's own logging.
 */
package pl.velvolin.initialiser

import android.app.Application
import com.newrelic.agent.android.FeatureFlag
import com.newrelic.agent.android.NewRelic
import com.norravia.common.domain.AppCoroutineDispatchers
import com.syletia.laquesis.main.Laquesis
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.config.AppConfig

class NewRelicInitializer @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val config: AppConfig,
    @Named("extraLogs") private val extraLogs: Boolean,
    @Named("isDeveloperMode") private val developerMode: Boolean,
    private val configurationPreference: ConfigurationPreference
) : Initializer {

    private val disableNewRelicNetworkErrorRequestTracking: String = "BUYER-291"

    @Suppress("DeferredResultUnused")
    override fun init(application: Application) {
        // Returning here means no coroutine is launched at all in developer mode.
        if (developerMode) return

        GlobalScope.launch(dispatchers.io) {
            val key = config.configuration.newRelicKey
            if (key.isNotEmpty() && !configurationPreference.isNewRelicLocked) {
                // This runs before start below, so the disabled feature is already set when the
                // agent starts.
                if (Laquesis.isFlagEnabled(disableNewRelicNetworkErrorRequestTracking)) {
                    FeatureFlag.disableFeature(FeatureFlag.NetworkErrorRequests)
                }

                NewRelic.withApplicationToken(key)
                    .withInteractionTracing(true)
                    .withLoggingEnabled(extraLogs)
                    .start(application)
            }
        }
    }

}
