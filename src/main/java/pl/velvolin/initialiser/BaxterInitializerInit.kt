/*
 * Builds the ad SDK config from the endpoint, brand name and debug flag, and waits for the SDK to
 * start. It notifies baxterHelper only on success; a failure is caught and dropped.
 */
package pl.velvolin.initialiser

import android.app.Application
import com.solrarel.advertising.baxterandroid.Baxter
import com.solrarel.advertising.baxterandroid.data.entities.ClientConfig
import pl.norravia.cee.R
import pl.velvolin.initialiser.BaxterConstants.ENDPOINT

internal suspend fun BaxterInitializer.startBaxter(application: Application) {
    val config = ClientConfig(
        baseUrl = ENDPOINT,
        appName = application.getString(R.string.brand_name),
        enableDebugLogs = debugMode
    )

    val result = runCatching { Baxter.suspendedInit(application, config) }

    if (result.isSuccess) {
        baxterHelper.publishInitializeSuccess()
    }
}
