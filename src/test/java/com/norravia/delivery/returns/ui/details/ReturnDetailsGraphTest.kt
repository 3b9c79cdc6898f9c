package com.norravia.delivery.returns.ui.details

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.delivery.returns.ui.confirmation.ConfirmationActivity
import com.norravia.delivery.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.AppStartRunner

/**
 * A return's details, opened as the returns overview opens them (Actions.returnDetails), in the program's graph against
 * a local server: the buyer's view (the seller's data, confirm details, write to us), the seller's (the buyer's data,
 * paying for the return in the web view), the door-to-door rules of the return method, and a failed load.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h891dp")
class ReturnDetailsGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private lateinit var server: LocalHttpsProxy

    private var status = "AWAITING_RESPONSES"
    private var delivery = """{"status":"POSTED","parcel":{"label":"A","maxValue":"8 x 38 x 64 cm"},
        |"tracking":{"id":"TRK-123","status":"IN_TRANSIT","url":"https://track.example/TRK-123"},
        |"posting":{"labelUrl":"https://label.example/r-1.pdf"},"product":{"title":"Parcel locker","deliveryMethod":"POINT_TO_POINT",
        |"logos":{"mainSvg":"https://logo.example/a.svg","mainPdf":"https://logo.example/a.pdf"},"externalApps":{}},
        |"paymentOverview":{"isPaymentLinkAvailable":true}}""".trimMargin()
    private var details: Int = 200
    private var paymentLink: Int = 200

    private val returnJson
        get() = """{"id":"r-1","status":"$status","adInfo":{"id":901,"title":"Bike","price":{"amount":125000,"currency":"PLN"},
            |"url":"https://ad.example/901"},"sellerInfo":{"id":"s-1","name":"Sally","phone":"+48600100200"},
            |"buyerInfo":{"id":"b-1","name":"Bob"},"order":{"id":"o-1"},"delivery":$delivery,
            |"presentation":{"statusKey":"BUYER_AWAITING_RESPONSES"}}""".trimMargin()

    private fun answer(method: String, path: String): Pair<Int, String> = when ("$method $path") {
        "GET /returns/v2/return/r-1" -> details to (if (details == 200) """{"data":$returnJson}""" else "{}")
        "GET /returns/v1/return/r-1/payment-link" -> if (paymentLink != 200) paymentLink to "{}" else
            200 to """{"data":{"payment":"https://pay.example/r-1","redirectAfterPayment":"https://pay.example/done"}}"""
        else -> 404 to "{}"
    }

    @Before
    fun startServer() {
        server = LocalHttpsProxy(::answer)
    }

    @After
    fun stopServer() = server.close()

    /** Opens the details as the overview does: Actions.returnDetails, resolved by the manifest's intent filter. */
    private fun open(): ActivityScenario<ReturnDetailsActivity> {
        val intent = Actions.returnDetails(application, "r-1")
        val target = requireNotNull(application.packageManager.resolveActivity(intent, 0)) { "nothing handles $intent" }
        assertEquals(ReturnDetailsActivity::class.java.name, target.activityInfo.name)
        return ActivityScenario.launch(intent.setClassName(application, target.activityInfo.name))
    }

    private fun waitFor(text: String) = compose.waitUntil(60_000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun nextStarted(): Intent? = shadowOf(application).nextStartedActivity

    @Test
    fun `the buyer sees the return with the seller's data, confirms its details and writes to the help centre`() {
        UserNameManager(application).apply { setUserType("private"); setUserId("b-1") }
        open().use {
            waitFor("Bike")
            compose.onNodeWithText("Return details").assertExists()
            compose.onNodeWithText("TRK-123").assertExists()
            compose.onNodeWithText("Download the label").assertExists()
            compose.onNodeWithText("Seller information").performScrollTo()
            compose.onNodeWithText("Sally").assertExists()
            compose.onNodeWithText("+48600100200").assertExists()
            // Only the seller pays for a return.
            assertTrue(compose.onAllNodes(hasText("Retry payment")).fetchSemanticsNodes().isEmpty())

            compose.onNodeWithText("Confirm details").performScrollTo().performClick()
            ShadowLooper.idleMainLooper()
            val confirmation = requireNotNull(nextStarted())
            assertEquals(ConfirmationActivity::class.java.name, confirmation.component?.className)
            assertEquals("r-1", confirmation.getStringExtra("returnId"))
            assertFalse(confirmation.getBooleanExtra("confirmation_extra_confirmation_completed", true))

            compose.onNodeWithText("Write to us").performScrollTo().performClick()
            ShadowLooper.idleMainLooper()
            assertEquals("https://help.example/s/contactsupport", nextStarted()?.dataString)
        }
    }

    @Test
    fun `the seller sees the buyer's data and pays for the return in the web view`() {
        UserNameManager(application).apply { setUserType("private"); setUserId("s-1") }
        status = "BUYER_RESPONDED"
        paymentLink = 500
        open().use {
            waitFor("Buyer information")
            compose.onNodeWithText("Bob").assertExists()
            assertTrue(compose.onAllNodes(hasText("Download the label")).fetchSemanticsNodes().isEmpty())

            // A link that can't be fetched leaves the details as they were, with no web view.
            compose.onNodeWithText("Retry payment").performScrollTo().performClick()
            compose.waitUntil(60_000) {
                ShadowLooper.idleMainLooper()
                "GET /returns/v1/return/r-1/payment-link" in server.requests &&
                    compose.onAllNodes(hasText("Retry payment")).fetchSemanticsNodes().isNotEmpty()
            }
            assertEquals(null, shadowOf(application).peekNextStartedActivity())
            server.requests.clear()
            paymentLink = 200

            compose.onNodeWithText("Retry payment").performScrollTo().performClick()
            compose.waitUntil(60_000) { ShadowLooper.idleMainLooper(); shadowOf(application).peekNextStartedActivity() != null }
            assertTrue(server.requests.toString(), "GET /returns/v1/return/r-1/payment-link" in server.requests)
            val web = requireNotNull(nextStarted())
            assertEquals(WebViewActivity::class.java.name, web.component?.className)
            assertEquals("https://pay.example/r-1", web.getStringExtra(WebViewActivity.URL_KEY))
            // The details come back once the link is fetched.
            waitFor("Buyer information")
        }
    }

    @Test
    fun `door to door, the buyer waits for a pick-up time or sees it, the seller sees only the delivery address`() {
        delivery = """{"status":"DRAFT","parcel":{"label":"A","maxValue":"8 x 38 x 64 cm"},
            |"location":{"name":"Home","address":"Prosta 5, Warszawa"},"product":{"title":"Courier","deliveryMethod":"DOOR_TO_DOOR",
            |"logos":{"mainSvg":"https://logo.example/a.svg","mainPdf":"https://logo.example/a.pdf"},"externalApps":{}}}""".trimMargin()
        UserNameManager(application).apply { setUserType("private"); setUserId("b-1") }
        open().use {
            waitFor("Pick-up address")
            compose.onNodeWithText("Prosta 5, Warszawa").assertExists()
            compose.onNodeWithText("We are waiting for the courier to set the pick-up time.").assertExists()
            compose.onNodeWithText("The tracking number will appear here once you send the parcel.").assertExists()
        }
        // With a pick-up window the buyer sees it, and the DPD point phrase in place of the waiting text.
        delivery = delivery.replace("\"status\":\"DRAFT\"", "\"status\":\"DRAFT\",\"posting\":{\"window\":" +
            "{\"start\":\"2026-12-14T10:00:00+01:00\",\"end\":\"2026-12-14T14:00:00+01:00\"}}")
        open().use {
            waitFor("14.12.2026, 10:00 - 14:00")
            compose.onNodeWithText("Won't be at home? Drop the parcel at a DPD point.").assertExists()
            assertTrue(compose.onAllNodes(hasText("We are waiting", substring = true)).fetchSemanticsNodes().isEmpty())
        }
        UserNameManager(application).setUserId("s-1")
        open().use {
            waitFor("Delivery address")
            compose.onNodeWithText("Prosta 5, Warszawa").assertExists()
            assertTrue(compose.onAllNodes(hasText("8 x 38 x 64 cm", substring = true)).fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun `a failed load shows the error screen, whose button leads back to the returns`() {
        details = 500
        open().use { scenario ->
            waitFor("Something went wrong")
            lateinit var activity: ReturnDetailsActivity
            scenario.onActivity { activity = it }
            compose.onNodeWithText("Go to returns").performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(activity.isFinishing)
        }
    }
}
