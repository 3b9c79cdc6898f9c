package pl.velvolin.services.workers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dagger.hilt.EntryPoints
import java.time.Duration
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
 * The parameters worker run by WorkManager: with no definitions held, it runs the graph's load of the stored or bundled
 * ones (neither is there under the stand-in server, which serves no definitions) and tells its listeners that the
 * load is done.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ParametersWorkerGraphTest {

    @Test
    fun `the worker runs the definitions' load and broadcasts that it is ready`() {
        val application = ApplicationProvider.getApplicationContext<TablicaApplication>()
        application.applicationInfo.processName = application.packageName
        val parametersController = EntryPoints.get(application,
            ParametersWorker.ParametersWorkerDependenciesProvider::class.java).parametersController
        val statuses = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(application).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                statuses += intent.getStringExtra("status")
            }
        }, IntentFilter("pl.tablica.ParametersService"))
        parametersController.parameters = null

        StartUtils.startWorker(application, ParametersWorker::class.java, requireNetwork = false)

        val work = WorkManager.getInstance(application)
        var state: WorkInfo.State? = null
        for (attempt in 1..600) {
            state = work.getWorkInfosByTag(ParametersWorker::class.java.simpleName).get().single().state
            if (state.isFinished && statuses.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        assertEquals(listOf("pl.tablica.ParametersService.READY"), statuses)
    }
}
