package pl.velvolin.initialiser

import android.content.Context
import com.solrarel.advertising.baxterandroid.Baxter
import com.solrarel.advertising.baxterandroid.BaxterListener
import com.solrarel.advertising.baxterandroid.data.config.AdvertisingConfig
import com.solrarel.advertising.baxterandroid.data.entities.ClientConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

fun isBaxterInitialized(): Boolean = Baxter.isInitialized()

/**
 * Turns the listener-based Baxter init into a suspend call that returns on success and throws
 * IllegalStateException carrying the failure message.
 */
internal suspend fun Baxter.suspendedInit(
    context: Context,
    config: ClientConfig
): Unit = suspendCancellableCoroutine { continuation ->

    init(
        context,
        config,
        object : BaxterListener {

            override fun onSuccess(advertisingConfig: AdvertisingConfig) {
                // The advertising config delivered on success is dropped, and callers only learn
                // that init finished.
                continuation.resume(Unit)
            }

            override fun onFailedToStart(message: String) {
                continuation.resumeWithException(IllegalStateException(message))
            }
        }
    )
}
