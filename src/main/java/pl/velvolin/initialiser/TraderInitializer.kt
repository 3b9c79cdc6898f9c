/*
 * When data collection is bound, starts it in a main-scope coroutine once the experiment helper's
 * wait returns, so init itself returns at once.
 */
package pl.velvolin.initialiser

import android.app.Application
import com.norravia.useraccounts.datacollection.DataCollectionUtils
import java.util.Optional
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pl.velvolin.abtests.laquesis.LaquesisHelper

class TraderInitializer @Inject constructor(
    private val dataCollectionUtils: Optional<DataCollectionUtils>,
    private val laquesisHelper: LaquesisHelper
) :
    Initializer {

    override fun init(application: Application) {
        // With no data collection bound, no coroutine is launched.
        if (dataCollectionUtils.isPresent) {
            MainScope().launch {
                // Data collection starts only once the experiments are ready or have timed out
                laquesisHelper.waitUntilReadyOrTimeoutUnlessStuck()
                // get() runs only inside the isPresent branch, so it cannot throw on an empty
                // Optional.
                dataCollectionUtils.get().initialize()
            }
        }
    }
}
