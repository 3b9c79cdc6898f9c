/*
 * Starts remote config in the background: init launches applyConfig on the IO dispatcher in
 * GlobalScope and returns at once.
 */
package pl.velvolin.initialiser

import android.app.Application
import com.norravia.common.domain.AppCoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pl.velvolin.config.RemoteConfigHelper

class RemoteConfigInitializer @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    private val remoteConfigHelper: RemoteConfigHelper,
) : Initializer {
    override fun init(application: Application) {
        // GlobalScope ties the job to no lifecycle, and callers get no completion signal.
        GlobalScope.launch(dispatchers.io) {
            remoteConfigHelper.applyConfig()
        }
    }
}
