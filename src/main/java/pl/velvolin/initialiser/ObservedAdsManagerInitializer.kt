/*
 * Refreshes the observed-ad ids once at app start, in a coroutine on the main dispatcher, so init
 * returns without waiting for the refresh.
 */
package pl.velvolin.initialiser

import android.app.Application
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.listing.observed.ObservedAdsManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ObservedAdsManagerInitializer @Inject constructor(
    private val observedAdsManager: ObservedAdsManager,
    private val dispatchers: AppCoroutineDispatchers,
) : Initializer {

    override fun init(application: Application) {
        // The new scope is not stored, so no later code can cancel this refresh.
        CoroutineScope(dispatchers.main).launch {
            observedAdsManager.refreshAdIds()
        }
    }
}
