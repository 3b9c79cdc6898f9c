/*
 * Holds a shared helper and a test for ParametersWorker. The helper first waits until the
 * program's start has loaded definitions into the graph's ParametersController. It then writes a
 * one-key definition set through the graph's own ParameterDefinitionsDataStore and sets the
 * controller to null, so any later load can only come from that store. The test listens on
 * LocalBroadcastManager for the worker's status broadcasts and runs the worker through
 * StartUtils.startWorker. It then checks the work's end state, the single READY broadcast and the
 * controller's keys.
 */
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
import com.norravia.common.parameter.ParameterDefinitionsDataStore
import com.norravia.common.parameter.ParameterModel
import com.norravia.common.parameter.ParametersController
import com.norravia.common.parameter.model.ParametersDefinitionsModel
import com.norravia.parameter.ParameterDataStorageImpl
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.ParameterizedType
import java.time.Duration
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
 * Stores definitions through the graph's parameter storage and leaves the graph's controller empty, once the
 * program's start has run its own load (which sets the controller to what is stored, else to the bundled definitions);
 * returns the controller.
 */
internal fun storeDefinitionsWithControllerEmpty(application: TablicaApplication): ParametersController {
    // The application is cast to Hilt's GeneratedComponentManager to reach its generated
    // component, whose declared fields hold the graph's providers.
    val component = (application as GeneratedComponentManager<*>).generatedComponent()
    // Picks the one declared field whose generic type has ParameterDefinitionsDataStore as its
    // first type argument, that is, the provider of the store. single() throws if no field or more
    // than one field matches.
    val field = component.javaClass.declaredFields.single {
        val type = it.genericType
        type is ParameterizedType && type.actualTypeArguments[0] == ParameterDefinitionsDataStore::class.java
    }
    // The generated field is not public, so reflection must open it before reading it.
    field.isAccessible = true
    // Taking the store from the graph's own provider means the worker under test reads what is
    // written here.
    val store = (field.get(component) as javax.inject.Provider<*>).get() as ParameterDefinitionsDataStore
    val controller = EntryPoints.get(application,
        ParametersWorker.ParametersWorkerDependenciesProvider::class.java).parametersController
    // A fresh, empty model serves as a marker. The loop below compares by identity (!==) and waits
    // until the start's load has replaced this very object with definitions.
    val unset = ParametersDefinitionsModel()
    controller.parameters = unset
    // the start's load ends with the bundled definitions, nothing being stored yet
    for (attempt in 1..100) {
        // Up to 100 rounds of 50 ms looper time and a 50 ms sleep, about 5 seconds of sleep at
        // most. The loop does not assert, so a load that never arrives just leaves the marker in
        // place.
        if (controller.parameters !== unset && controller.hasParameters()) break
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }
    // setParameterDefinitions suspends, hence runBlocking. The storage is built on the graph's
    // store, so filter_float_price becomes the only stored key.
    runBlocking {
        ParameterDataStorageImpl(application, store)
            .setParameterDefinitions(ParametersDefinitionsModel(mapOf("filter_float_price" to listOf(ParameterModel("Price")))))
    }
    // Setting the controller to null after the start's load is what lets a load by the worker show
    // up.
    controller.parameters = null
    return controller
}

/**
 * The parameters worker run by WorkManager: with no definitions held, it loads the stored ones into the graph's
 * controller and tells its listeners that the load is done.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ParametersWorkerGraphTest {

    @Test
    fun `the worker loads the stored definitions and broadcasts that it is ready`() {
        val application = ApplicationProvider.getApplicationContext<TablicaApplication>()
        application.applicationInfo.processName = application.packageName
        // Each broadcast's status extra is collected in arrival order; a missing extra is kept as
        // null.
        val statuses = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(application).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                statuses += intent.getStringExtra("status")
            }
        }, IntentFilter("pl.tablica.ParametersService"))
        val parametersController = storeDefinitionsWithControllerEmpty(application)

        StartUtils.startWorker(application, ParametersWorker::class.java, requireNetwork = false)

        val work = WorkManager.getInstance(application)
        var state: WorkInfo.State? = null
        for (attempt in 1..600) {
            state = work.getWorkInfosByTag(ParametersWorker::class.java.simpleName).get().single().state
            // The loop also waits for a broadcast, because LocalBroadcastManager delivers through
            // the main looper and the work can be reported finished before the status arrives.
            if (state.isFinished && statuses.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // Exactly one status, READY, is expected; a second broadcast would fail this check.
        assertEquals(listOf("pl.tablica.ParametersService.READY"), statuses)
        // The stored key, rather than the bundled definitions, shows the worker loaded from the
        // store.
        assertEquals(setOf("filter_float_price"), parametersController.parameters?.data?.keys)
    }
}
