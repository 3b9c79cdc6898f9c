/*
 * Starts the ad SDK without blocking application start: init launches startBaxter on a
 * main-dispatcher scope. suspendedInit turns the SDK's callback-based init into a suspending call
 * that returns on success and throws on failure. isBaxterInitialized reads the SDK's own started
 * flag.
 */
package pl.velvolin.initialiser

import android.app.Application
import android.content.Context
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.listing.advertising.BaxterHelper
import com.solrarel.advertising.baxterandroid.Baxter
import com.solrarel.advertising.baxterandroid.BaxterListener
import com.solrarel.advertising.baxterandroid.data.config.AdvertisingConfig
import com.solrarel.advertising.baxterandroid.data.entities.ClientConfig
import kotlin.coroutines.resume
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

fun isBaxterInitialized(): Boolean = Baxter.isInitialized()

/**
 * Starts the ad SDK at application start (startBaxter); the ad slots wait for baxterHelper to tell
 * them it has started.
 */
class BaxterInitializer @Inject constructor(
    internal val baxterHelper: BaxterHelper,
    @param:Named("isDebugMode") internal val debugMode: Boolean,
    dispatchers: AppCoroutineDispatchers,
) : Initializer {

    // Main dispatcher, so startBaxter and the SDK init call begin on the main thread.
    private val scope = CoroutineScope(dispatchers.main)

    override fun init(application: Application) {
        scope.launch { startBaxter(application) }
    }
}

internal suspend fun Baxter.suspendedInit(
    context: Context,
    config: ClientConfig
): Unit = suspendCancellableCoroutine { continuation ->

    init(
        context,
        config,
        object : BaxterListener {

            override fun onSuccess(advertisingConfig: AdvertisingConfig) {
                continuation.resume(Unit)
            }

            // The failure message becomes an IllegalStateException, so callers handle a failed
            // start with ordinary exception handling rather than a listener.
            override fun onFailedToStart(message: String) {
                continuation.resumeWithException(IllegalStateException(message))
            }
        }
    )
}
