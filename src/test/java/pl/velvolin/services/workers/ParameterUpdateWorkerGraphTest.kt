/*
 * Checks that ParameterUpdateWorker, started through StartUtils.startWorker, fetches the parameter
 * definitions of the version last asked for a second time. The test reuses
 * storeDefinitionsWithControllerEmpty to settle the start's load and get the controller. It asks
 * the parameter helper to update to version h1 on a thread, clears the controller, runs the worker
 * and expects the same definitions back. idleUntil does the waiting by moving the main looper
 * along while other threads work.
 */
package pl.velvolin.services.workers

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dagger.hilt.EntryPoints
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner
import pl.velvolin.util.StartUtils

/**
 * The parameter update worker run by WorkManager: it fetches from the server again the definitions of the version
 * that the last update asked for.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ParameterUpdateWorkerGraphTest {

    /**
     * Calls done up to 600 times, advancing the main looper by 50 ms and sleeping 50 ms between
     * calls. It returns quietly when the rounds run out, so callers assert afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (attempt in 1..600) {
            if (done()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    @Test
    fun `the worker loads the server's definitions of the last asked version again`() {
        val application = ApplicationProvider.getApplicationContext<TablicaApplication>()
        application.applicationInfo.processName = application.packageName
        val parametersController = storeDefinitionsWithControllerEmpty(application)
        val parameterHelper = EntryPoints.get(application,
            ParameterUpdateWorker.ParameterUpdateWorkerDependenciesProvider::class.java).parameterHelper
        // updateApiParams suspends, so it runs inside runBlocking on its own thread while the test
        // thread keeps the main looper moving until that thread ends.
        val asked = thread { runBlocking { parameterHelper.updateApiParams("h1") } }
        idleUntil { !asked.isAlive }
        assertEquals(setOf("filter_enum_state"), parametersController.parameters?.data?.keys)
        // Clearing the controller means the keys checked at the end can only come from the
        // worker's own load, not from the update above.
        parametersController.parameters = null

        StartUtils.startWorker(application, ParameterUpdateWorker::class.java, requireNetwork = false)

        val work = WorkManager.getInstance(application)
        var state: WorkInfo.State? = null
        idleUntil {
            // The tag here is the worker's simple name, whereas the observed ads sync is looked up
            // by its full class name.
            state = work.getWorkInfosByTag(ParameterUpdateWorker::class.java.simpleName).get().single().state
            state!!.isFinished
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        assertEquals(setOf("filter_enum_state"), parametersController.parameters?.data?.keys)
    }
}
