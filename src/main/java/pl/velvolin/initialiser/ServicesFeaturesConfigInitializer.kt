/*
 * Fetches the services features config in the background at startup. init launches a GlobalScope
 * coroutine on the IO dispatcher and returns at once, and that coroutine is not tied to any
 * cancellable scope.
 */
package pl.velvolin.initialiser

import android.app.Application
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.services.sfc.booking.featuresconfig.ServicesFeaturesConfigHelper
import javax.inject.Inject
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pl.velvolin.abtests.laquesis.LaquesisHelper

class ServicesFeaturesConfigInitializer @Inject constructor(
    private val laquesisHelper: LaquesisHelper,
    private val servicesFeaturesConfigHelper: ServicesFeaturesConfigHelper,
    private val dispatchers: AppCoroutineDispatchers,
) : Initializer {
    @OptIn(DelicateCoroutinesApi::class)
    override fun init(application: Application) {
        GlobalScope.launch(dispatchers.io) {
            // The fetch starts only after this wait returns, so it always runs behind
            // laquesisHelper's readiness check.
            laquesisHelper.waitUntilReadyOrTimeoutUnlessStuck()
            servicesFeaturesConfigHelper.getServicesFeaturesConfig()
        }
    }
}
