/*
 * Runs ObservedAdsSyncWorker under AppStartRunner, with no server answering the API's host, so the
 * sync's call cannot succeed. The test sets up a validated Wi-Fi network and stores one unsynced
 * observe of 501 through the worker's entry-point repository. It then enqueues the work and polls
 * WorkManager until the first attempt is over. The work must be back in ENQUEUED with one run
 * attempt, which shows WorkManager scheduled it again, and the stored row must be left as it was.
 */
package pl.velvolin.services.workers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dagger.hilt.EntryPoints
import java.time.Duration
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import pl.norravia.data.observed.ObservedAd
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/** The observed ads' sync when the API's host does not answer (no stand-in server): the work is retried. */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class ObservedAdsSyncWorkerRetryTest {

    @Test
    fun `a change that does not reach the server stays unsynced and the sync waits to run again`() {
        val application = ApplicationProvider.getApplicationContext<TablicaApplication>()
        // Setting the process name to the package name makes the application count as its own
        // default process, as in the sync test that succeeds.
        application.applicationInfo.processName = application.packageName
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            })
        val repository = EntryPoints.get(application,
            ObservedAdsSyncWorker.ObservedAdsSyncWorkerDependenciesProvider::class.java).observedAdsRepository
        // The change is written on a separate thread and joined, so it is stored before the work
        // is enqueued.
        thread { repository.update(ObservedAd("501", isSynced = false, isObserved = true)) }.join()

        ObservedAdsSyncWorker.enqueue(application)

        val work = WorkManager.getInstance(application)
        var info: WorkInfo? = null
        // Polls up to 600 rounds, each advancing the main looper by 50 ms and sleeping 50 ms.
        for (attempt in 1..600) {
            info = work.getWorkInfosByTag(ObservedAdsSyncWorker::class.java.name).get().single()
            // Stops once an attempt has run and the work has left RUNNING, or once the state is
            // finished. A retried work returns to ENQUEUED with runAttemptCount 1, and that is the
            // case the asserts expect.
            if ((info.runAttemptCount > 0 && info.state != WorkInfo.State.RUNNING) || info.state.isFinished) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // A SUCCEEDED or FAILED state here would mean the worker did not ask to run again.
        assertEquals(WorkInfo.State.ENQUEUED, info!!.state)
        assertEquals(1, info.runAttemptCount)
        var stored: List<ObservedAd>? = null
        thread { stored = repository.getAll() }.join()
        // The row written earlier must come back unchanged: still observed and still unsynced.
        assertEquals(listOf(ObservedAd("501", isSynced = false, isObserved = true)), stored)
    }
}
