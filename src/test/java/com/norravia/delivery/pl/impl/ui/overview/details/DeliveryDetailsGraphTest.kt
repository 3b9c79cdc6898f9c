/*
 * Opens DeliveryDetailsActivity from the intent that Actions.deliveryOverviewDetailsOpen builds
 * for an order id, while its requests pass through a LocalHttpsProxy to StandInServer, whose state
 * keeps the changes the screen makes. Each test waits for the ad's title, clicks a shown button
 * found by its text, waits for dialogs in the activity's fragment manager, and then checks the
 * requests, the order as standIn answers it, the started activity or the result set on leaving.
 * The KYC test also saves a profile and turns on a preference before opening, and moves the shadow
 * clock past a click throttle.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.delivery.kyc.impl.verification.KycVerificationActivity
import com.norravia.delivery.pl.impl.ui.buyer.delivery.confirmation.DeliveryConfirmationDialog
import com.norravia.delivery.pl.impl.ui.buyer.delivery.confirmation.DeliveryConfirmationSuccessActivity
import com.norravia.delivery.pl.impl.ui.overview.reject.RejectOrderDialog
import com.norravia.delivery.returns.LocalHttpsProxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import pl.velvolin.application.TablicaApplication
import pl.velvolin.data.openapi.UserProfile
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * An order's details in the program's graph, opened by the returns overview's action (Actions.deliveryOverviewDetailsOpen)
 * and answered by the stand-in server: the seller's new order shows its ad, its reject button asks in the reject dialog,
 * whose confirmation rejects the order on the server; leaving reports the changed status to the caller. The buyer of a
 * delivered order confirms the item in its dialog, which accepts it on the server and opens the success screen. With
 * unified KYC on, "Validate kyc" for a seller whose KYC the server says is needed opens the unified KYC page by action.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
@ConscryptMode(ConscryptMode.Mode.OFF)
class DeliveryDetailsGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Keeps order state, so a rejection or acceptance shows in later answers.
     */
    private val standIn = StandInServer()

    /**
     * Sends every request to standIn.answer and records it in requests.
     */
    private val server = LocalHttpsProxy(null, standIn::answer)

    @After
    fun stopServer() {
        // Drains queued main-thread work before the proxy is closed.
        ShadowLooper.idleMainLooper()
        server.close()
    }

    /**
     * Depth-first search that returns the first matching view, this view included.
     */
    private fun View.find(test: (View) -> Boolean): View? =
        if (test(this)) this else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(test) } }

    /**
     * Matches only a shown TextView with exactly this text; Button extends TextView, so buttons
     * are found the same way.
     */
    private fun View.text(text: String) = find { it is TextView && it.isShown && it.text.toString() == text }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Real time bounds the wait at 60 seconds, idling the main looper and sleeping 20 ms
        // between checks; on timeout the message lists the requests.
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            assertTrue("waiting for $what; requests ${server.requests}", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun `the returns overview's action opens the seller's order, which the reject dialog rejects`() {
        UserNameManager(application).apply { setUserType("private"); setUserId("1001") }
        val intent = Actions.deliveryOverviewDetailsOpen(application, "o-501")
        // Checks that the manifest resolves the action to the details screen.
        assertEquals(DeliveryDetailsActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)

        val controller = Robolectric.buildActivity(DeliveryDetailsActivity::class.java, intent).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        waitFor("the order's ad") { root.text("Road bike") != null }
        // The order is fetched from the server rather than carried in the intent.
        assertTrue(server.requests.contains("GET /transactions/o-501"))

        (root.text("Reject") as Button).performClick()
        waitFor("the reject dialog") { activity.supportFragmentManager.fragments.any { it is RejectOrderDialog && it.dialog?.isShowing == true } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RejectOrderDialog>().single()
        (dialog.requireDialog().window!!.decorView.text("Confirm") as Button).performClick()
        // The test waits for both the POST and the dialog's removal, so the back press below sees
        // the changed status.
        waitFor("the rejection") { server.requests.contains("POST /orders/o-501/reject") && activity.supportFragmentManager.fragments.none { it is RejectOrderDialog } }
        // Reads the stored order straight from standIn, bypassing the proxy.
        assertTrue(standIn.answer("GET", "/transactions/o-501", "").second.contains("\"ORDER_REJECTED\""))

        @Suppress("DEPRECATION") activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // Leaving after the rejection sets RESULT_OK with extra_order_status_changed true.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("extra_order_status_changed", false))
        // destroy ends the activity before stopServer closes the proxy.
        controller.destroy()
    }

    @Test
    fun `the buyer of a delivered order confirms the item, which opens the success screen`() {
        UserNameManager(application).apply { setUserType("private"); setUserId("1001") }
        val controller = Robolectric.buildActivity(DeliveryDetailsActivity::class.java, Actions.deliveryOverviewDetailsOpen(application, "o-502")).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        // Order o-502 shows the buyer's item OK button, labelled with the text that is searched
        // for below.
        waitFor("the order's ad") { root.text("Desk lamp") != null }

        (root.text("B version item ok") as Button).performClick()
        waitFor("the confirmation dialog") { activity.supportFragmentManager.fragments.any { it is DeliveryConfirmationDialog && it.dialog?.isShowing == true } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DeliveryConfirmationDialog>().single()
        (dialog.requireDialog().window!!.decorView.text("Ok") as Button).performClick()
        // Waits for any start recorded on the application's shadow.
        waitFor("the success screen") { shadowOf(application).peekNextStartedActivity() != null }
        val success = shadowOf(application).nextStartedActivity
        assertEquals(DeliveryConfirmationSuccessActivity::class.java.name, success.component?.className)
        // The success screen gets the ad id as the string "502".
        assertEquals("502", success.getStringExtra("extra_ad_id"))
        assertTrue(server.requests.contains("POST /safedeal/order/o-502/accept"))
        controller.destroy()
    }

    @Test
    fun `with unified KYC, validating a seller's KYC that is needed opens the unified KYC page`() {
        // Saves a profile with uuid u-1001 alongside the user id before the screen opens.
        UserNameManager(application).apply { setUserType("private"); setUserId("1001"); saveUserProfile(UserProfile(id = "1001", uuid = "u-1001")) }
        // commit writes the flag synchronously, so it is already stored when the activity starts.
        application.getSharedPreferences("com.norravia.delivery.kyc.UNIFIED_KYC_PREFS", Context.MODE_PRIVATE).edit().putBoolean("isKycEnabled", true).commit()
        val controller = Robolectric.buildActivity(DeliveryDetailsActivity::class.java, Actions.deliveryOverviewDetailsOpen(application, "o-501")).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        waitFor("the order's ad") { root.text("Road bike") != null }

        ShadowSystemClock.advanceBy(Duration.ofSeconds(3)) // past the button's 2.5 s click throttle, counted from the clock's start
        (root.text("Validate kyc") as Button).performClick()
        // The KYC page is started from the activity, so the activity's shadow is polled.
        waitFor("the KYC page") { shadowOf(activity).peekNextStartedActivity() != null }
        val kyc = shadowOf(activity).nextStartedActivity
        // Resolved through the package manager, since the intent opens the page by action.
        assertEquals(KycVerificationActivity::class.java.name, application.packageManager.resolveActivity(kyc, 0)?.activityInfo?.name)
        controller.destroy()
    }
}
