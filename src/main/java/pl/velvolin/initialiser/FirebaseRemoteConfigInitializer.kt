/*
 * Declares remote-config parameters, each with a default and an update callback. At startup it
 * waits until the experiment helper is ready or timed out, and starts remote config only if a
 * feature flag is on. The callbacks push fetched values into Firebase Performance and the friction
 * SDK config.
 */
package pl.velvolin.initialiser

import android.app.Application
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.BugTrackerInterface
import com.norravia.remote.config.FirebaseRemoteConfig
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pl.velvolin.abtests.laquesis.LaquesisHelper
import pl.velvolin.config.FrictionSdkConfig

class FirebaseRemoteConfigInitializer @Inject constructor(
    private val bugTrackerInterface: BugTrackerInterface,
    private val experimentHelper: ExperimentHelper,
    private val laquesisHelper: LaquesisHelper,
    @Named("isDeveloperMode") private val isDeveloperMode: Boolean,
    @Named("isDebugMode") private val isDebug: Boolean
) : Initializer {

    companion object {
        private const val FIREBASE_PERFORMANCE_DISABLED = "perf_disable"
        private const val AD_VIEWS_AND_LIMITED_PHONES_REQUEST_MIN_TIME_DIFF = "ad_views_and_limited_phones_request_min_time_diff"
    }

    /**
     * Each key maps to a default and an update lambda that reads that key's value from the config
     * object and applies it.
     */
    private val parameters = mapOf(
        FIREBASE_PERFORMANCE_DISABLED to FirebaseRemoteConfig.FirebaseParameter(
            default = false,
            update = { key, firebaseRemoteConfig ->
                Firebase.performance.apply {
                    val performanceDisabled = firebaseRemoteConfig.getBoolean(key)
                    // Collection stays off in debug builds whatever the remote value is. For
                    // example, a release build with perf_disable false gives enabled true, while a
                    // debug build gives false.
                    isPerformanceCollectionEnabled = !isDebug && !performanceDisabled
                }
            }
        ),
        AD_VIEWS_AND_LIMITED_PHONES_REQUEST_MIN_TIME_DIFF to FirebaseRemoteConfig.FirebaseParameter(
            default = 1000L,
            update = { key, firebaseRemoteConfig ->
                val value = firebaseRemoteConfig.getLong(key)
                FrictionSdkConfig.adViewsAndLimitedPhonesRequestMinTimeDiff = value
            }
        ),
    )

    override fun init(application: Application) {
        // The work runs on the main dispatcher in a fresh scope with no lifecycle, so init returns
        // immediately.
        MainScope().launch {
            laquesisHelper.waitUntilReadyOrTimeoutUnlessStuck()
            if (experimentHelper.isFeatureFlagEnabled("EUANDR-15")) {
                FirebaseRemoteConfig(bugTrackerInterface, parameters, isDeveloperMode).initialize()
            }
        }
    }

}
