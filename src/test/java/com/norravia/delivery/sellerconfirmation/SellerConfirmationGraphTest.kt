/*
 * Resolves the contract's intent through the package manager and launches the activity it names
 * with ActivityScenario. The test walks the flow by waiting for requests the app makes and for
 * enabled texts to appear. Every request goes to answer, keyed by method and path, which serves
 * sales order s-1 and its fulfillment f-1 and gives 404 to anything else. The scenario's block
 * ends by taking the started SuccessActivity intent, whose navigation data is then checked.
 */
package com.norravia.delivery.sellerconfirmation

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.delivery.sectionflow.api.models.response.PayoutMethod
import com.norravia.delivery.sellerconfirmation.pub.SellerConfirmationContract
import com.norravia.delivery.sellerconfirmation.pub.SellerConfirmationInput
import com.norravia.delivery.sellerconfirmation.success.SuccessActivity
import com.norravia.delivery.sellerconfirmation.success.SuccessPageNavData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The seller's confirmation in the program's graph, opened through its contract (Actions.deliverySellerConfirmation,
 * resolved by the manifest) against a local server: the sales order's sections (delivery, payout method, cost
 * breakdown) load on the input page and again on the summary, the summary's confirmation is sent, and the success
 * screen opens with the order's data.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class SellerConfirmationGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * A pickup window, embedded in the delivery product selection answer.
     */
    private val window = """{"value":2,"unit":"DAYS"}"""
    /**
     * Every step of the order's next list is completed; its fulfillment chunk carries the id f-1
     * that the fulfillment paths below use.
     */
    private val next = """{"data":[{"type":"fulfillment","id":"f-1","state":"completed"},
        |{"type":"payout-option-selection","state":"completed","payoutOptions":["RUCH_BANK_TRANSFER_BANK_TRANSFER"]},
        |{"type":"cost-breakdown","state":"completed"}]}""".trimMargin()
    /**
     * The fulfillment's next list: delivery product selection with one option, whose
     * deliveryProductId later becomes the success screen's delivery operator id.
     */
    private val delivery = """{"data":[{"type":"delivery-product-selection","state":"completed","fulfillmentParty":"SENDER",
        |"options":[{"deliveryProductId":"RUCH","deliveryProductOverview":{"title":"Ruch","logos":{"mainPdf":"","mainSvg":""}},
        |"cost":{"type":"FINAL","price":{"amount":799,"currency":"PLN"}}}],
        |"parcel":{"dimensions":{"x":30,"y":20,"z":10},"weight":2000}}]}""".trimMargin()
    /**
     * One line item and a total, both final prices.
     */
    private val cost = """{"data":{"cost":{
        |"lineItems":[{"item":{"type":"ITEM"},"cost":{"type":"FINAL","price":{"amount":10000,"currency":"PLN"}}}],
        |"total":{"item":{"type":"TOTAL"},"cost":{"type":"FINAL","price":{"amount":10000,"currency":"PLN"}}}}}}""".trimMargin()

    /**
     * The query string is cut off before matching, so a path matches whatever parameters it
     * carries.
     */
    private fun answer(method: String, path: String): Pair<Int, String> = when ("$method ${path.substringBefore("?")}") {
        "GET /order/v1/sales-order/s-1" -> 200 to
            """{"data":{"id":"s-1","item":{"adId":7,"title":"Lamp","url":"https://ad.example/7","price":{"amount":10000,"currency":"PLN"}}}}"""
        "GET /order/v1/sales-order/s-1/confirmation/next" -> 200 to next
        "GET /order/v1/sales-order/s-1/payout-option-selection" -> 200 to """{"data":{"payoutOption":"RUCH_BANK_TRANSFER_BANK_TRANSFER"}}"""
        "GET /order/v1/sales-order/s-1/cost-breakdown" -> 200 to cost
        "POST /order/v1/sales-order/s-1/seller-confirmation/submit" -> 200 to """{"data":{"errors":{}}}"""
        "GET /fulfillment/v1/fulfillment/f-1/next" -> 200 to delivery
        "GET /fulfillment/v1/fulfillment/f-1/delivery-product-selection" -> 200 to
            """{"data":{"deliveryProductId":"RUCH","metadata":{"pickupWindow":$window}}}"""
        else -> 404 to "{}"
    }

    private val server = LocalHttpsProxy(::answer)

    @After
    fun stopServer() = server.close()

    /**
     * Also requires the node to be enabled, so a click that follows is not made on a disabled
     * button.
     */
    private fun waitFor(text: String) = compose.waitUntil(60_000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Counts requests starting with the given method and path; on timeout the error names the
     * request, the count expected and all requests made, keeping the original as cause.
     */
    private fun waitForRequest(request: String, times: Int = 1) = try {
        compose.waitUntil(60_000) {
            ShadowLooper.idleMainLooper()
            server.requests.count { it.startsWith(request) } >= times
        }
    } catch (e: Throwable) {
        throw AssertionError("$request not made ${times}x: ${server.requests}", e)
    }

    @Test
    fun `the confirmation opened for a sales order loads its sections, and the confirmed summary opens the success screen`() {
        // adId 7 and flow s-1, matching the sales order that answer serves.
        val intent = SellerConfirmationContract.createIntent(application, SellerConfirmationInput(adId = 7, flowId = "s-1"))
        // Flags 0; fails with the intent in the message if nothing resolves it.
        val target = requireNotNull(application.packageManager.resolveActivity(intent, 0)) { "nothing handles $intent" }
        assertEquals(SellerConfirmationActivity::class.java.name, target.activityInfo.name)

        // setClassName makes the launch explicit to the resolved class; use closes the scenario
        // once the block returns the started intent.
        val success = ActivityScenario.launch<SellerConfirmationActivity>(intent.setClassName(application, target.activityInfo.name)).use {
            // The input page loads the cost breakdown and the delivery product selection before
            // its summary button is used.
            waitForRequest("GET /order/v1/sales-order/s-1/cost-breakdown")
            waitForRequest("GET /fulfillment/v1/fulfillment/f-1/delivery-product-selection")
            waitFor("Go to summary")
            compose.onNodeWithText("Go to summary").performClick()
            // The summary loads the order's next list a second time.
            waitForRequest("GET /order/v1/sales-order/s-1/confirmation/next", times = 2)
            waitFor("Dlv confirmation input screen title")
            compose.onNodeWithText("Dlv confirmation input screen title").performClick()
            waitForRequest("POST /order/v1/sales-order/s-1/seller-confirmation/submit")
            // peekNextStartedActivity looks without taking, so the loop can keep polling;
            // nextStartedActivity below then takes the intent.
            compose.waitUntil(60_000) {
                ShadowLooper.idleMainLooper()
                shadowOf(application).peekNextStartedActivity()?.component?.className == SuccessActivity::class.java.name
            }
            shadowOf(application).nextStartedActivity
        }
        val navData = requireNotNull(success.getParcelableExtra<SuccessPageNavData>(SuccessActivity.ARG_SUCCESS_PAGE_NAV_DATA))
        // adId arrives as text; the delivery operator comes from the chosen deliveryProductId and
        // the title from the sales order's item.
        assertEquals(listOf("7", "s-1", "RUCH", "Lamp"), listOf(navData.adId, navData.orderId, navData.deliveryOperatorId, navData.title))
        // The payout method is the one the payout option selection answer holds.
        assertEquals(PayoutMethod.RUCH_BANK_TRANSFER_BANK_TRANSFER, navData.payoutMethod)
    }
}
