package com.norravia.delivery.confirmation.ordercounters

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norravia.common.models.myolx.OrderCounters
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.sellerreputation.badges.ui.BadgeAchievedActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import pl.velvolin.application.TablicaApplication
import pl.velvolin.data.BottomNavigationViewModel
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.AppStartRunner

/**
 * The seller's order counters as the program reads them for the main screen (My OLX's counters, from the unified
 * delivery service that ConfirmationModule binds), in the program's own graph against a local server.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class OrderCountersGraphTest {

    private lateinit var server: LocalHttpsProxy

    @Before
    fun startServer() {
        server = LocalHttpsProxy { _, path ->
            if (path == "/orders/counters") 200 to """{"data":{"orders":{"pending":3},"kyc":{"isNeeded":true}}}""" else 404 to "{}"
        }
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun `a signed-in user's pending orders and identity check come from the delivery service`() {
        UserNameManager(ApplicationProvider.getApplicationContext<Context>()).setUserType("private")
        val activity = Robolectric.buildActivity(BadgeAchievedActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[BottomNavigationViewModel::class.java]

        viewModel.refreshData()
        repeat(300) {
            if (viewModel.orderCounters.value == null) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            }
        }
        assertTrue(server.requests.toString(), "GET /orders/counters" in server.requests)
        // A part of the envelope that is missing (the expiring count) reads as zero.
        assertEquals(OrderCounters(pendingOrders = 3, expiringOrders = 0, isKycNeeded = true), viewModel.orderCounters.value)
    }
}
