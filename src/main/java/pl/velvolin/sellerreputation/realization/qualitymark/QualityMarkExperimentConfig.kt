/*
 * Sets up the shared remote config with a 12-hour minimum fetch interval and can refetch on a
 * handler: a failed fetch retries after 2 seconds, and each update call schedules another after 12
 * hours.
 */
package pl.velvolin.sellerreputation.realization.qualitymark

import android.os.Handler
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class QualityMarkExperimentConfig(looper: Looper = Looper.getMainLooper()) {

    private var isRemoteConfigInitialized = AtomicBoolean(false)
    /**
     * 12 hours, that is 43200 seconds, used both as the minimum fetch interval and as the refetch
     * delay.
     */
    private val fetchIntervalSeconds: Long = TimeUnit.HOURS.toSeconds(12)

    /**
     * Scheduled refetches run on this looper, the main one by default.
     */
    private val handler: Handler = Handler(looper)
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(fetchIntervalSeconds)
            .build()

        setConfigSettingsAsync(configSettings)
    }

    private fun update() {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // Try fetch again in 2 seconds
                    handler.postDelayed(::update, TimeUnit.SECONDS.toMillis(2))
                }
            }
        // Fetch again every `fetchIntervalSeconds`
        handler.postDelayed(::update, TimeUnit.SECONDS.toMillis(fetchIntervalSeconds))
    }

}
