/*
 * Starts ParametersService once and checks two results: the local broadcast of its status and the
 * definitions held by the controller. storeDefinitionsWithControllerEmpty prepares the stored
 * definitions and returns the controller whose parameters are read at the end, so it runs before
 * the start.
 */
package pl.velvolin.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.services.workers.storeDefinitionsWithControllerEmpty
import pl.velvolin.start.StandInServerRunner

/**
 * The parameters service as the program starts it (ParametersService.start, a foreground start), reading the graph
 * through its entry point: with no definitions held, it loads the stored ones and broadcasts that it is ready.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ParametersServiceGraphTest {

    @Test
    fun `the service loads the stored definitions and broadcasts that it is ready`() {
        val application = ApplicationProvider.getApplicationContext<TablicaApplication>()
        val statuses = mutableListOf<String?>()
        // The receiver is registered with LocalBroadcastManager, so only local broadcasts of this
        // action are collected, each adding its status extra.
        LocalBroadcastManager.getInstance(application).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                statuses += intent.getStringExtra("status")
            }
        }, IntentFilter("pl.tablica.ParametersService"))
        val parametersController = storeDefinitionsWithControllerEmpty(application)

        ParametersService.start(application)
        val started = shadowOf(application).allStartedServices.last { it.component?.className == ParametersService::class.java.name }
        // Under Robolectric, start only records the intent. The service is therefore built from
        // the recorded intent and its command run here.
        Robolectric.buildService(ParametersService::class.java, started).create().startCommand(0, 1)
        // Waits up to 200 rounds of 50 ms idling plus 50 ms sleep, stopping at the first status
        // received.
        for (attempt in 1..200) {
            if (statuses.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertEquals(listOf("pl.tablica.ParametersService.READY"), statuses)
        // A single key, filter_float_price, is expected, so the stored definitions loaded hold
        // that one parameter.
        assertEquals(setOf("filter_float_price"), parametersController.parameters?.data?.keys)
    }
}
