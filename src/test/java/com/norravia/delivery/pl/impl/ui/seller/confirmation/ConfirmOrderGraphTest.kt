/*
 * Drives ConfirmOrderActivity under Robolectric against a LocalHttpsProxy that passes every
 * request to StandInServer.answer, whose state the test also reads directly. waitFor polls a
 * condition while advancing the main looper and fails after a minute with the requests seen so
 * far, so each step waits for the network work it needs. The steps run in order: set the user,
 * build the intent from the server's own order, reach the summary, confirm, check the result and
 * the started intent, then run the success screen on its own.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.pl.impl.R
import com.norravia.delivery.pl.impl.deliveryJson
import com.norravia.delivery.pl.impl.domain.models.TransactionResponse
import com.norravia.delivery.pl.impl.ui.seller.confirmation.success.ConfirmationSuccessActivity
import com.norravia.delivery.returns.LocalHttpsProxy
import java.util.concurrent.TimeUnit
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
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * The seller's legacy order confirmation in the program's graph, opened through SellerConfirmationContract (the path for
 * orders the unified flow does not know) and answered by the stand-in server: the saved address and drop-off point
 * complete the form, so the flow goes to its summary; the seller's confirmation creates the order's contract, reports
 * the order confirmed to the caller and opens the success screen, whose button closes it.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
@ConscryptMode(ConscryptMode.Mode.OFF)
class ConfirmOrderGraphTest {

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * Shared by the proxy and the test: posting the contract changes its transaction answer, which
     * the test reads back without going through the proxy.
     */
    private val standIn = StandInServer()

    /**
     * Each request goes to standIn.answer; requests records them as "METHOD path" strings, the
     * form the assertions compare.
     */
    private val server = LocalHttpsProxy(null, standIn::answer)

    @After
    fun stopServer() {
        // Runs what is still queued on the main looper before the server closes.
        ShadowLooper.idleMainLooper()
        server.close()
    }

    /**
     * Depth-first search that tests a view before its children and returns the first match, or
     * null when no view in the tree matches.
     */
    private fun View.find(test: (View) -> Boolean): View? =
        if (test(this)) this else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(test) } }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            // The failure message lists the requests made, showing which load the flow stopped at.
            assertTrue("waiting for $what; requests ${server.requests}", System.currentTimeMillis() < end)
            // Advances the looper's clock by 100 ms per round; the sleep gives threads other than
            // the main one real time to progress.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun `the contract's intent opens the confirmation, whose summary confirms the order and opens the success screen`() {
        // Set before the activity starts, so the flow sees this user from its first step.
        UserNameManager(application).apply { setUserType("private"); setUserId("1001") }
        // Decoded from the same body the server returns for this transaction, so the intent and
        // the server describe one order; second is the body of the answer pair.
        val order = deliveryJson.decodeFromString(TransactionResponse.serializer(), standIn.answer("GET", "/transactions/o-601", "").second).data
        val intent = SellerConfirmationContract.createIntent(application, order)
        // Checks that the contract's intent resolves to ConfirmOrderActivity through the manifest,
        // not just that one is built.
        assertEquals(ConfirmOrderActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)

        val controller = Robolectric.buildActivity(ConfirmOrderActivity::class.java, intent).setup()
        val activity = controller.get()
        // The title marks the summary step; the request check below shows which loads led there.
        waitFor("the summary step") { activity.supportActionBar?.title == "Confirm the order" }
        assertEquals(ConfirmOrderViewModel.Step.Summary, activity.viewModel.currentStep.value)
        assertTrue(server.requests.containsAll(listOf("GET /users/me/addresses/reusable", "GET /service-points/RUCH:WAW-1")))

        waitFor("the summary's button") { activity.findViewById<Button>(R.id.confirmButton)?.isShown == true }
        activity.findViewById<Button>(R.id.confirmButton).performClick()
        // peek only looks; nextStartedActivity then takes the intent so it can be launched below.
        waitFor("the success screen") { shadowOf(application).peekNextStartedActivity() != null }
        val success = shadowOf(application).nextStartedActivity
        assertEquals(ConfirmationSuccessActivity::class.java.name, success.component?.className)
        assertTrue(server.requests.contains("POST /v2/contracts"))
        // The POST changed the server's state, so the same transaction now reads as created.
        assertTrue(standIn.answer("GET", "/transactions/o-601", "").second.contains("\"CONTRACT_CREATED\""))
        assertTrue(activity.isFinishing)
        // The finished activity's result code parses to true, which the caller reads as confirmed.
        assertEquals(true, SellerConfirmationContract.parseResult(shadowOf(activity).resultCode, null))
        controller.destroy()

        // Launched from the exact intent the confirmation started, extras included.
        val successController = Robolectric.buildActivity(ConfirmationSuccessActivity::class.java, success).setup()
        // Done is found by its text, walking the window's view tree.
        val done = successController.get().window.decorView.find { it is Button && it.text.toString() == "Done" }
        requireNotNull(done) { "no Done button" }.performClick()
        assertTrue(successController.get().isFinishing)
        successController.destroy()
    }
}
