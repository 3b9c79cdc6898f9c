/*
 * Builds the analytics setup at app start. Ninja is configured and initialised first, then
 * Laquesis and Plush are initialised and the Firebase tracker is registered right away. A
 * main-scope coroutine waits for Laquesis and registers its tracker if Laquesis became ready. Once
 * that coroutine ends, the Facebook tracker (release builds only), the Adjust tracker and the
 * Braze tracker are added. Ninja is then started, the delegate is told it is ready, and the
 * app-open callbacks are registered, so every tracker exists before start.
 */
package pl.velvolin.initialiser

import android.app.Application
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.solrarel.clm.clm_android_ninja_adjust.AdjustTracker
import com.solrarel.clm.clm_android_ninja_base.Ninja
import com.solrarel.clm.clm_android_ninja_facebook.FacebookTracker
import com.solrarel.clm.clm_android_ninja_firebase.FirebaseTracker
import com.norravia.common.auth.AnonymousAuthManager
import com.norravia.common.core.Country
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.Tracker
import com.norravia.tracker.BrazeTracker
import com.syletia.laquesis.data.eventTracking.LaquesisTracker
import com.syletia.laquesis.main.Laquesis
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pl.velvolin.abtests.laquesis.LaquesisHelper
import pl.velvolin.helpers.DevUtils
import pl.velvolin.tracker.ninja.AtlasClientConfig
import pl.velvolin.tracker2.client.NinjaDelegate

@Suppress("LongParameterList")
class NinjaPlushLaquesisInitializer @Inject constructor(
    private val devUtils: DevUtils,
    @Named("extraLogs") private val extraLogs: Boolean,
    @Named("isRelease") private val isRelease: Boolean,
    private val ninjaDelegate: NinjaDelegate,
    private val dispatchers: AppCoroutineDispatchers,
    private val laquesisHelper: LaquesisHelper,
    private val laquesisInitializer: LaquesisInitializer,
    private val plushInitializer: PlushInitializer,
    private val anonymousAuthManager: AnonymousAuthManager,
    @Named("app_version_name") private val appVersionName: String,
    private val tracker: Tracker,
    private val country: Country,
    private val adjustInitializer: AdjustInitializer,
    private val brazeTracker: BrazeTracker,
) : Initializer {

    /**
     * When Braze is enabled, this turns the SDK back on if needed, adds Ninja's Braze tracker and
     * Braze's own activity callbacks, and starts tracking notification events. Otherwise it turns
     * the Braze SDK off.
     */
    private fun brazeInit(application: Application) {
        if (brazeTracker.isBrazeEnabled()) {
            val braze = Braze.Companion

            // enableSdk is called only when the SDK reports itself disabled, for example after an
            // earlier disableSdk call.
            if (braze.isDisabled) {
                braze.enableSdk(application)
            }
            Ninja.registerTracker(
                com.solrarel.clm.clm_android_ninja_braze.BrazeTracker(
                    application
                )
            )

            application.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(true, true))
            brazeTracker.trackNotificationEvents()
        } else {
            Braze.disableSdk(application)
        }
    }

    /**
     * The Adjust config receives the Braze device id only when Braze is enabled, and null
     * otherwise.
     */
    private fun initAdjustTracker(application: Application) {
        Ninja.registerTracker(
            AdjustTracker(
                adjustInitializer.getEnvironment(),
                adjustInitializer.getEventMap(),
                adjustInitializer.getAdjustConfig(
                    application,
                    if (brazeTracker.isBrazeEnabled()) brazeTracker.getBrazeDeviceId() else null
                )
            )
        )
    }

    private fun ninjaInit(application: Application) {
        // Debug logging is on if either the extraLogs flag or the developer setting asks for it.
        Ninja.setDebug(extraLogs || devUtils.ninjaLogsEnabled)
        // Each session refresh from Ninja is reported again as an "app_session_refreshed" event
        // through the app's Tracker.
        Ninja.setSessionRefreshedListener {
            tracker.trackEvent("app_session_refreshed")
        }
        Ninja.init(
            AtlasClientConfig(
                application, ninjaDelegate,
                anonymousAuthManager,
                country.code,
                dispatchers,
                appVersionName
            )
        )
    }

    private suspend fun registerLaquesisTracker() {
        laquesisHelper.waitUntilReadyOrTimeoutUnlessStuck()
        // The wait may end by timeout with Laquesis still not ready. In that case no Laquesis
        // tracker is registered and start-up carries on without it.
        if (Laquesis.isReady()) {
            Ninja.registerTracker(LaquesisTracker(Laquesis.instance))
        }
    }

    override fun init(application: Application) {
        ninjaInit(application)
        laquesisInitializer.init(application)
        plushInitializer.init(application)
        Ninja.registerTracker(FirebaseTracker(application))
        // invokeOnCompletion runs whether the coroutine finishes normally, throws or is cancelled,
        // so the rest of the setup and Ninja.start still happen if the Laquesis wait fails.
        MainScope().launch {
            registerLaquesisTracker()
        }.invokeOnCompletion {
            if (isRelease) {
                Ninja.registerTracker(FacebookTracker(application))
            }
            initAdjustTracker(application)
            brazeInit(application)
            Ninja.start() // Should be started after all trackers are registered
            ninjaDelegate.ready()
            // Because this comes last, an activity created before this point does not send
            // appOpen. The event fires on the next activity creation instead.
            application.registerActivityLifecycleCallbacks(NinjaLifecycleCallbacks)
        }
    }
}
