/*
 * Starts DeliveryActivity with a signed-in private account, checks the collapsing toolbar's title,
 * then polls until the transactions list has rows and compares their order titles. The server
 * instance is shared by the test method and stopServer, which closes it after each test once the
 * main looper has drained.
 */
package pl.velvolin.app.delivery.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.norravia.delivery.pl.impl.R
import com.norravia.delivery.returns.LocalHttpsProxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * The deliveries screen, started by its class (no action, link or screen of the program names it): under its
 * collapsing title, the list that its factory gives, the delivery overview's buying list, which the stand-in server
 * fills with the account's purchases.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
@ConscryptMode(ConscryptMode.Mode.OFF)
class DeliveryActivityGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * The proxy answers with the server's answer function, and its requests list appears in the
     * timeout message below.
     */
    private val server = LocalHttpsProxy(null, StandInServer()::answer)

    @After
    fun stopServer() {
        // Runs callbacks still queued on the main thread before the proxy closes.
        ShadowLooper.idleMainLooper()
        server.close()
    }

    @Test
    fun `the deliveries screen lists the account's purchases under its title`() {
        UserNameManager(application).apply { setUserType("private"); setUserId("1001") }
        val activity = Robolectric.buildActivity(DeliveryActivity::class.java).setup().get()
        assertEquals("Deliveries", activity.findViewById<CollapsingToolbarLayout>(com.norravia.ui.R.id.toolbarLayout).title)

        val list = activity.findViewById<RecyclerView>(R.id.transactionsRecycler)
        // The list fills asynchronously, so this polls every 20 ms while running main-thread work,
        // and fails with the logged requests after 60 seconds.
        val end = System.currentTimeMillis() + 60_000
        while (list.childCount == 0) {
            assertTrue("waiting for the purchases; requests ${server.requests}", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // childCount counts only the rows laid out, not every adapter item, so the titles read are
        // those rows in display order.
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.orderTitle).text.toString() }
        assertEquals(listOf("Oak dining table", "Desk lamp"), titles)
    }
}
