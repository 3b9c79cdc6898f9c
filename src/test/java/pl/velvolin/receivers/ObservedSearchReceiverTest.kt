package pl.velvolin.receivers

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The observed-search receiver turns the observe-search broadcasts (as ToggleObserveSearchUseCase sends them) into
 * calls. They reach it with the context of the screen that registered it (on a device the registering activity;
 * Robolectric hands a receiver its base context, so the test delivers them itself).
 */
@RunWith(RobolectricTestRunner::class)
class ObservedSearchReceiverTest {

    private val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = mutableListOf<String>()
    private val receiver = ObservedSearchReceiver(object : ObservedSearchReceiver.OnSearchObservingListener {
        override fun onObservedSearchActionReady(searchId: String?, observed: Boolean) { calls += "ready $searchId $observed" }
        override fun onObservedSearchActionError(message: String?) { calls += "error $message" }
        override fun onObservedSearchActionLimit() { calls += "limit" }
    })

    private fun broadcast(status: String, extras: Intent.() -> Unit) = receiver.onIntentReceived(screen,
        Intent("pl.tablica.ObserveSearchService").putExtra("status", "pl.tablica.ObserveSearchService.$status").apply(extras))

    @Test
    fun `a ready broadcast hands on the search id and whether it is observed now`() {
        broadcast("READY") { putExtra("id", "42"); putExtra("observed", true) }
        broadcast("READY") { putExtra("id", "42") }
        broadcast("WORKING") { putExtra("id", "42") }
        assertEquals(listOf("ready 42 true", "ready 42 false"), calls)
    }

    @Test
    fun `an error at the limit opens the saved searches' limit screen, any other error hands on its message`() {
        broadcast("ERROR") { putExtra("limit", true); putExtra("error", "too many") }
        assertEquals("savedSearches", shadowOf(screen).nextStartedActivity.getStringExtra("limitType"))
        broadcast("ERROR") { putExtra("error", "no network") }
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(listOf("limit", "error no network"), calls)
    }
}
