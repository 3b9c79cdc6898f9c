/*
 * Checks one run of ObservedAdsSyncWorker from end to end under Robolectric. The test sets up a
 * validated Wi-Fi connection and waits for the start's own refresh of the observed ads. It then
 * writes two unsynced changes through the repository that the worker's Hilt entry point exposes,
 * enqueues the work and polls WorkManager until the work finishes. Afterwards it asks the server
 * for its list through the same entry point's REST provider and reads the repository again, so the
 * result is checked on both sides. The manager's flow is read with first() inside runBlocking,
 * which takes its current value.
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import pl.norravia.data.observed.ObservedAd
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner
import pl.velvolin.start.StartProgram

/**
 * The observed ads' sync run by WorkManager, which builds it through the application's worker factory: the ads that
 * this device observed or stopped observing reach the stand-in server, and the server's list comes back.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ObservedAdsSyncWorkerGraphTest {

    @Test
    fun `the sync sends the stored changes to the server and takes the server's list`() {
        val application = ApplicationProvider.getApplicationContext<TablicaApplication>()
        // Setting the process name to the package name makes the application count as its own
        // default process.
        application.applicationInfo.processName = application.packageName
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The ConnectivityManager shadow gets a connected Wi-Fi network, and then capabilities
        // with internet and validated, so connectivity checks made for the work see a usable
        // connection.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            })
        // The worker's own entry point gives the test the objects from the application's Hilt
        // graph.
        val dependencies = EntryPoints.get(application,
            ObservedAdsSyncWorker.ObservedAdsSyncWorkerDependenciesProvider::class.java)
        val repository = dependencies.observedAdsRepository
        // The data file's account observes 503: the start's own refresh of the observed ads lands first, so that its
        // answer cannot overwrite the sync's. Then this device observed 501 and stopped observing 503.
        StartProgram.awaitStart("the start's observed ads") { runBlocking { dependencies.observedAdsManager.getAdIds().first() } == setOf("503") }
        // Both changes are stored with isSynced false: 501 becomes observed and 503 stops being
        // observed. They run on a separate thread, and join waits for it, so both are stored
        // before the work is enqueued.
        thread {
            repository.update(ObservedAd("501", isSynced = false, isObserved = true))
            repository.update(ObservedAd("503", isSynced = false, isObserved = false))
        }.join()

        ObservedAdsSyncWorker.enqueue(application)

        val work = WorkManager.getInstance(application)
        var state: WorkInfo.State? = null
        // Polls up to 600 times. Each round advances the paused main looper by 50 ms, which runs
        // what is due there, and sleeps 50 ms of real time so WorkManager's background threads can
        // progress. The real sleep tops out near 30 seconds. single() throws unless exactly one
        // work item carries the tag.
        for (attempt in 1..600) {
            state = work.getWorkInfosByTag(ObservedAdsSyncWorker::class.java.name).get().single().state
            if (state.isFinished) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // If the loop ran out, state holds the last unfinished value and this assertion fails.
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        var serverIds: List<String>? = null
        var stored: List<ObservedAd>? = null
        // The server read and the repository read also run on a thread that is joined before the
        // asserts.
        thread {
            serverIds = dependencies.restApiDataProvider.getObservedAdsIds().data
            stored = repository.getAll()
        }.join()
        // The server ends with 501 added and 503 removed, so the sync sent both the observe and
        // the stop-observing change.
        assertEquals(listOf("501"), serverIds)
        assertTrue(stored!!.all { it.isSynced })
        // The manager's ids now match the server's list rather than the start's set of 503.
        assertEquals(setOf("501"), runBlocking { dependencies.observedAdsManager.getAdIds().first() })
    }
}
