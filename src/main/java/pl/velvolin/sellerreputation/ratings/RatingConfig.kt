/*
 * Configures the shared Firebase Remote Config instance with a twelve-hour minimum fetch interval
 * and keeps it current by fetching and activating values on a handler-driven loop. Callbacks run
 * on the given looper, the main looper by default, and each update run posts its own next run.
 */
package pl.velvolin.sellerreputation.ratings

import android.os.Handler
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

private class RatingConfig(looper: Looper = Looper.getMainLooper()) {
    // Properties.
    private val updateIntervalSeconds = TimeUnit.HOURS.toSeconds(12)
    private val ready = AtomicBoolean(false)
    private val handler = Handler(looper)
    
    val remoteConfig: FirebaseRemoteConfig

    init {
        remoteConfig = FirebaseRemoteConfig.getInstance().apply {
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(updateIntervalSeconds)
                .build()

            setConfigSettingsAsync(configSettings)
        }
    }

    private fun update() {
        // Retry shortly after a failed fetch; independently refresh again after the update interval.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                // The 2-second retry delay becomes 2000 ms and is posted on the same handler.
                if (!it.isSuccessful) { handler.postDelayed(::update, TimeUnit.SECONDS.toMillis(2)) }
            }

        handler.postDelayed(::update, TimeUnit.SECONDS.toMillis(updateIntervalSeconds))
    }

    companion object
}
