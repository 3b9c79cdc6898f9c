/*
 * Runs ObserveSearchService through three modes on one saved search: add with a user_id filter,
 * enable notifications, then remove. Each start only records a service intent. runStarted builds
 * the service from the latest recorded intent, runs its command and waits for the ACTION_NAME
 * broadcast. savedSearches reads the server's list to check what each mode left there. A receiver
 * registered on the application context collects the ready call for the added search.
 */
package pl.velvolin.services

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.net.URL
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.norravia.cee.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.receivers.ObservedSearchReceiver
import pl.velvolin.start.StandInServerRunner

/**
 * Saving a search through the service, as the program starts it (ObserveSearchService.startWithParams, a
 * foreground start), injected from the graph: the stand-in server keeps the search's filters, and the service
 * broadcasts its id to the saved-search receivers, which a registered ObservedSearchReceiver hands on.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ObserveSearchServiceGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /** Runs the service's last start and waits for its broadcast. */
    private fun runStarted(): Intent {
        // Only broadcasts after this count are searched, because all three steps send the same
        // action and the earlier broadcasts stay in the list.
        val before = shadowOf(application).broadcastIntents.size
        val started = shadowOf(application).allStartedServices.last { it.component?.className == ObserveSearchService::class.java.name }
        Robolectric.buildService(ObserveSearchService::class.java, started).create().startCommand(0, 1)
        // Looks up to 200 times, idling the main looper 50 ms and sleeping 50 ms each round, about
        // 10 seconds before failing.
        for (attempt in 1..200) {
            shadowOf(application).broadcastIntents.drop(before)
                .firstOrNull { it.action == ObserveSearchService.ACTION_NAME }?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        throw AssertionError("no broadcast of the service")
    }

    /** The account's saved searches as the stand-in server answers them. */
    private fun savedSearches(): String {
        val url = URL(application.getString(R.string.default_host) + "api/v1/users/me/observed-searches/")
        // The read runs on a separate single-thread executor, and get blocks until the body
        // arrives, so the assertions get the text synchronously.
        return Executors.newSingleThreadExecutor().submit<String> { url.readText() }.get()
    }

    @Test
    fun `saving a search through the service keeps it on the server, switches its notifications, and removing it forgets it`() {
        val received = mutableListOf<String>()
        ObservedSearchReceiver(object : ObservedSearchReceiver.OnSearchObservingListener {
            override fun onObservedSearchActionReady(searchId: String?, observed: Boolean) { received += "ready $searchId" }
            override fun onObservedSearchActionError(message: String?) { received += "error $message" }
            override fun onObservedSearchActionLimit() { received += "limit" }
        }).onResume(application)
        ObserveSearchService.startWithParams(
            application, ObserveSearchService.MODE_ADD, hashMapOf("user_id" to "2002"), null
        )
        val saved = runStarted()
        assertEquals(ObserveSearchService.STATUS_READY, saved.getStringExtra(ObserveSearchService.STATUS))
        val searchId = saved.getStringExtra(ObserveSearchService.ID)!!
        // The exact JSON fragment checks three things: the filter map was stored as a user_id
        // parameter, its value is the whole map, and it sits under the id the broadcast reported.
        assertTrue(savedSearches().contains("""{"id":"$searchId","parameters":[{"name":"user_id","value":{"user_id":"2002"}}]}"""))
        // The receiver's call is delivered through the main looper, so the looper is idled before
        // the list is compared.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ready $searchId"), received)

        ObserveSearchService.start(application, ObserveSearchService.MODE_ENABLE_NOTIFY, searchId)
        // For this mode the check is on the MODE extra that the broadcast carries back; a missing
        // extra would read as 0 and fail.
        assertEquals(ObserveSearchService.MODE_ENABLE_NOTIFY, runStarted().getIntExtra(ObserveSearchService.MODE, 0))
        assertTrue(savedSearches().contains("""{"id":"$searchId","parameters":[{"name":"user_id","value":{"user_id":"2002"}}],"notify":true}"""))

        ObserveSearchService.start(application, ObserveSearchService.MODE_REMOVE, searchId)
        val removed = runStarted()
        assertEquals(ObserveSearchService.STATUS_READY, removed.getStringExtra(ObserveSearchService.STATUS))
        assertEquals(searchId, removed.getStringExtra(ObserveSearchService.ID))
        // Matching only the opening with the id confirms the search is gone, whatever fields it
        // had.
        assertFalse(savedSearches().contains("""{"id":"$searchId","""))
    }
}
