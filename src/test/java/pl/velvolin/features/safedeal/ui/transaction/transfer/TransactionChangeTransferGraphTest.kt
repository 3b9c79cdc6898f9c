package pl.velvolin.features.safedeal.ui.transaction.transfer

import android.content.DialogInterface
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.returns.LocalHttpsProxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import pl.tablica.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * The seller's transfer card screen, started by its starter, against the stand-in server: it loads the seller's saved
 * cards (the data file's two) into its card list; a card removed there is removed on the server, so the next start
 * lists one; a card whose removal the server refuses comes back to the list.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
@ConscryptMode(ConscryptMode.Mode.OFF)
class TransactionChangeTransferGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * The first case's second start lists one card, so a removal made through this server lasts
     * across screen starts within a case.
     */
    private val standIn = StandInServer()

    /** Set by a case whose server refuses every removal (500). */
    @Volatile
    private var refuseRemovals = false

    private val server = LocalHttpsProxy(null) { method, path, body ->
        if (refuseRemovals && method == "DELETE") 500 to "{}" else standIn.answer(method, path, body)
    }

    @After
    fun stopServer() {
        // Runs the main looper's queued work before the proxy is closed.
        ShadowLooper.idleMainLooper()
        server.close()
    }

    /**
     * Polls [condition] for up to 60 seconds of wall time, idling the main looper and sleeping 20
     * ms between checks. On timeout the assertion names [what] and lists every request the proxy
     * saw.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            assertTrue("waiting for $what; requests ${server.requests}", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * The screen's own starter fires its intent from [host], which Robolectric only records. The
     * recorded intent is taken from the host's shadow and launched in a scenario, and checkNotNull
     * fails if nothing was started.
     */
    private fun startScreen(host: FragmentActivity): ActivityScenario<TransactionChangeTransferActivity> {
        TransactionChangeTransferActivity.start(host)
        return ActivityScenario.launch(checkNotNull(shadowOf(host).nextStartedActivity))
    }

    @Test
    fun `the seller's cards load from the server and a removed card stays removed`() {
        UserNameManager(application).apply { setUserType("private"); setUserId("1001"); setUserName("Anna") }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        startScreen(host).use { scenario ->
            scenario.onActivity { activity ->
                waitFor("the seller's cards") { activity.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 2 }
                val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
                // Index 1 is the card whose removal goes to /cards/s2, as the wait below checks.
                list.getChildAt(1).findViewById<ImageButton>(R.id.deleteBtn).performClick()
                // The delete button opens a confirmation dialog; idling shows it before the latest
                // dialog's positive button is tapped.
                ShadowLooper.idleMainLooper()
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                waitFor("the removal") { server.requests.any { it.startsWith("DELETE") && it.endsWith("/cards/s2") } }
                // Checked right after the DELETE is seen: the list already holds one card.
                assertEquals(1, list.adapter?.itemCount)
            }
        }
        // A second start on the same host reloads the cards, so a count of one shows the removal
        // was kept on the server side.
        startScreen(host).use { scenario ->
            scenario.onActivity { activity ->
                waitFor("the seller's cards again") { activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 1 }
            }
        }
    }

    @Test
    fun `a card whose removal the server refuses comes back to the list`() {
        UserNameManager(application).apply { setUserType("private"); setUserId("1001"); setUserName("Anna") }
        // Set before the screen starts; the GET that loads the cards is unaffected.
        refuseRemovals = true
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        startScreen(host).use { scenario ->
            scenario.onActivity { activity ->
                waitFor("the seller's cards") { activity.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 2 }
                val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
                list.getChildAt(1).findViewById<ImageButton>(R.id.deleteBtn).performClick()
                ShadowLooper.idleMainLooper()
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                waitFor("the removal") { server.requests.any { it.startsWith("DELETE") && it.endsWith("/cards/s2") } }
                // After the 500 answer, both the adapter's count and the laid-out rows must return
                // to two.
                waitFor("the card back in the list") { list.adapter?.itemCount == 2 && list.childCount == 2 }
            }
        }
    }
}
