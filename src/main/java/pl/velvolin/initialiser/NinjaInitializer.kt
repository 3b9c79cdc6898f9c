/*
 * When the Ninja feature flag is on, runs Ninja setup in a coroutine on the main scope: debug
 * mode, initialization with an Atlas client config, a Firebase tracker, an optional Laquesis
 * tracker, then start and activity lifecycle callbacks. Both trackers are registered before
 * Ninja.start() is called.
 */
package pl.velvolin.initialiser

import android.app.Application

import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.solrarel.clm.clm_android_ninja_firebase.FirebaseTracker
import com.syletia.laquesis.data.eventTracking.LaquesisTracker
import com.syletia.laquesis.main.Laquesis

import shared.coroutines.common.dispatchers.Dispatchers2

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import core.common.data.preferences.configuration.ConfigurationPreference
import core.common.tracking.ninja.NinjaDelegate
import core.common.config.AppConfig
import core.common.utils.DevUtils
import core.common.initializer.ActivityCallbacks
import core.common.initializer.Initializer

import pl.velvolin.abtests.laquesis.LaquesisHelper
import pl.velvolin.tracker.ninja.AtlasClientConfig

class NinjaInitializer(
    private val config: AppConfig,
    private val devUtils: DevUtils,
    private val debug: Boolean,
    private val ninjaDelegate: NinjaDelegate,
    private val dispatchers: Dispatchers2,
    private val configurationPreference: ConfigurationPreference,
    private val laquesisHelper: LaquesisHelper
) : Initializer {

    /**
     * Returns right after launching the coroutine, so Ninja may not be started yet when init
     * returns.
     */
    override fun init(application: Application) {
        if (config.features().isNinjaEnabled()) {
            MainScope().launch {
                // Debug is on when either the constructor flag or the dev utils setting is true.
                Ninja.setDebug(debug || devUtils.isDebugEnabled())
                Ninja.init(
                    AtlasClientConfig(
                        context = application,
                        appDelegate = ninjaDelegate,
                        appConfig = config,
                        dispatchers
                    )
                )
                Ninja.registerTracker(FirebaseTracker(application))
                registerLaquesisTracker()
                Ninja.start()
                application.registerActivityLifecycleCallbacks(ActivityCallbacks)
            }
        }
    }

    /**
     * Does nothing when the preference disables Laquesis. After initialize, the tracker is added
     * only if Laquesis reports ready, and this method never retries.
     */
    private suspend fun registerLaquesisTracker() {
        if (!configurationPreference.isLaquesisEnabled()){
            return
        }
        laquesisHelper.initialize()
        if (Laquesis.isReady()) {
            Ninja.registerTracker(LaquesisTracker(Laquesis.instance))
        }
    }
}
