package com.norravia.delivery.returns.ui.confirmation

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.delivery.returns.ui.confirmed.ConfirmedFragment
import com.norravia.delivery.returns.ui.summary.SummaryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * A buyer's return confirmation in the program's graph, opened from its link's intent, against a local server (the app's HTTPS calls go to it): the
 * confirmation screen loads the return and its steps, reviewing the details submits them and opens the summary, the
 * summary's confirm sends the buyer's confirmation and shows the confirmed screen.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class ConfirmationFlowGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: LocalHttpsProxy

    /** The return's status on the server; a buyer confirms only a return awaiting responses. */
    private var status = "AWAITING_RESPONSES"

    /** Whether the server has the personal details: their step turns completed once they are submitted. */
    private var detailsSubmitted = false

    private val returnDetails
        get() = """{"id":"r-1","status":"$status","adInfo":{"id":901,"title":"Bike","price":{"amount":125000,"currency":"PLN"},
            |"url":"https://ad.example/901"},"sellerInfo":{"id":"s-1","name":"Seller"},"buyerInfo":{"id":"b-1","name":"Buyer"},
            |"order":{"id":"o-1","price":{"total":{"code":"total","value":{"amount":125000,"currency":"PLN"}},
            |"components":[{"code":"item-price","value":{"amount":125000,"currency":"PLN"}}]}},
            |"delivery":{"status":"DRAFT"},"presentation":{"statusKey":"BUYER_AWAITING_RESPONSES"}}""".trimMargin()

    private val steps
        get() = """[{"type":"personal-details","state":"${if (detailsSubmitted) "completed" else "required"}","dialingCode":"+48"},
            |{"type":"delivery-product-selection","state":"completed","fulfillmentParty":"SENDER","options":[{"deliveryProductId":"p-1",
            |"deliveryProductOverview":{"title":"Parcel locker","deliveryMethod":"POINT_TO_POINT",
            |"logos":{"mainSvg":"https://logo.example/a.svg","mainPdf":"https://logo.example/a.pdf"},"externalApps":{}}}]}]""".trimMargin()

    private fun answer(method: String, path: String): Pair<Int, String> = when ("$method $path") {
        "GET /returns/v2/return/r-1" -> 200 to """{"data":$returnDetails}"""
        "GET /returns/v1/return/r-1/next" -> 200 to """{"data":[{"type":"fulfillment","state":"required","id":"f-1"}]}"""
        "GET /fulfillment/v1/fulfillment/f-1/next" -> 200 to """{"data":$steps}"""
        "GET /fulfillment/v1/fulfillment/f-1/personal-details" ->
            200 to """{"data":{"firstName":"Jan","lastName":"Kowalski","phoneNumber":"+48600100200","email":"jan@example.pl"}}"""
        "POST /fulfillment/v1/fulfillment/f-1/personal-details/submit" -> { detailsSubmitted = true; 200 to "{}" }
        "POST /returns/v1/return/r-1/buyer-confirmation/submit" -> 200 to "{}"
        else -> 404 to "{}"
    }

    @Before
    fun startServer() {
        server = LocalHttpsProxy(::answer)
    }

    @After
    fun stopServer() = server.close()

    /** Opens the confirmation as the dlv:returnconfirmation link does: Actions.returnConfirmation, resolved by the manifest. */
    private fun launch(): ActivityScenario<ConfirmationActivity> {
        val application = ApplicationProvider.getApplicationContext<TablicaApplication>()
        val intent = Actions.returnConfirmation(application, "r-1")
        val target = requireNotNull(application.packageManager.resolveActivity(intent, 0)) { "nothing handles $intent" }
        assertEquals(ConfirmationActivity::class.java.name, target.activityInfo.name)
        return ActivityScenario.launch(intent.setClassName(application, target.activityInfo.name))
    }

    private fun waitFor(text: String) = compose.waitUntil(60_000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun `a buyer reviews the details, confirms the return on the summary and reaches the confirmed screen`() {
        launch().use { scenario ->
            waitFor("Review details")
            compose.onNodeWithText("Jan").assertExists()
            compose.onNodeWithText("Review details").performScrollTo().performClick()

            // The submitted details complete their step, so the summary opens over the confirmation screen.
            waitFor("Confirm details")
            assertTrue(server.requests.toString(), "POST /fulfillment/v1/fulfillment/f-1/personal-details/submit" in server.requests)
            scenario.onActivity { assertTrue(it.supportFragmentManager.fragments.any { f -> f is SummaryFragment }) }
            // The summary lists the details as read-only entries (the confirmation screen's fields stay below it).
            compose.onNode(hasText("Kowalski") and hasSetTextAction().not()).assertExists()
            compose.onNodeWithText("Confirm details").performScrollTo().performClick()

            waitFor("Go to my returns")
            assertTrue(server.requests.toString(), "POST /returns/v1/return/r-1/buyer-confirmation/submit" in server.requests)
            scenario.onActivity { assertTrue(it.supportFragmentManager.fragments.any { f -> f is ConfirmedFragment }) }
        }
    }

    @Test
    fun `a return no longer awaiting the buyer's response opens on the error screen`() {
        status = "BUYER_RESPONDED"
        launch().use {
            waitFor("Something went wrong")
            assertTrue(server.requests.none { it.startsWith("GET /returns/v1/return/r-1/next") })
        }
    }
}
