package pl.velvolin.abtests.laquesis

import com.norravia.common.util.BugTrackerInterface
import com.syletia.chat.ChatHelper
import com.syletia.laquesis.main.Laquesis

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

import pl.velvolin.app.welcomescreen.activity.prefetcher.LoginUrlPrefetcher

@Singleton
class LaquesisHelper @Inject constructor(
    private val bugTracker: BugTrackerInterface,
    private val chatHelper: ChatHelper,
    private val loginUrlPrefetcher: LoginUrlPrefetcher,
) {

    /**
     * Completed by the ready listener or by the first timeout; once completed it stays completed,
     * so waiters never block again.
     */
    private val laquesisIsReadyOrStuckJob = Job()

    val onLaquesisReadyListener = Laquesis.OnReadyListener {
        chatHelper.initWebSocket()
        loginUrlPrefetcher.prefetchUrl()
        laquesisIsReadyOrStuckJob.complete()
    }

    /**
     * Waits until Laquesis is ready, giving up after a timeout so that the app stays usable
     * even if Laquesis did not get ready on time.
     */
    suspend fun waitUntilReadyOrTimeoutUnlessStuck() {
        // Skips the wait when Laquesis became ready before the listener was registered.
        if (Laquesis.isReady()) return
        try {
            withTimeout(LAQUESIS_READY_TIMEOUT) {
                laquesisIsReadyOrStuckJob.join()
            }
        } catch (e: TimeoutCancellationException) {
            // Completing the job on timeout makes every later call return at once from join, so
            // the app waits for the full timeout only once.
            laquesisIsReadyOrStuckJob.complete()
            val laquesisTimeoutException = LaquesisTimeoutException(cause = e)
            bugTracker.log(laquesisTimeoutException)
        }
    }

    class LaquesisTimeoutException(cause: Throwable) :
        Exception("Laquesis.isReady timeout", cause)

    companion object {
        /** Maximum time in milliseconds to wait for Laquesis to become ready. */
        private const val LAQUESIS_READY_TIMEOUT = 5_000L
    }
}
