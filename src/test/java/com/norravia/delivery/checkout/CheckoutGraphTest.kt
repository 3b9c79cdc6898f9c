package com.norravia.delivery.checkout

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.delivery.checkout.success.SuccessActivity
import com.norravia.delivery.checkout.success.SuccessPageNavData
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The buyer's checkout in the program's graph, opened as the ad page opens it (Actions.deliveryBuyerCheckout, resolved
 * by the manifest), against a local server: the order is created for the ad, its sections (delivery, payment method,
 * price) load on the input page and again on the summary, the summary's submission confirms the order, and with no
 * payment step left the success screen opens with the order's data and shows its next steps.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CheckoutGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private val window = """{"value":2,"unit":"DAYS"}"""
    private val next = """{"data":[{"type":"fulfillment","id":"f-1","state":"completed"},
        |{"type":"payment-method-selection","state":"completed","paymentMethods":["CASH_ON_RECEIVING","BANK_TRANSFER"]},
        |{"type":"buyer-confirmation","state":"required"}]}""".trimMargin()
    private val delivery = """{"data":[{"type":"delivery-product-selection","state":"completed","fulfillmentParty":"SENDER",
        |"options":[{"deliveryProductId":"RUCH","deliveryProductOverview":{"title":"Ruch","logos":{"mainPdf":"","mainSvg":""}},
        |"cost":{"type":"FINAL","price":{"amount":799,"currency":"PLN"}}}]}]}""".trimMargin()
    private val price = """{"data":{"metadata":{"confirmationWindow":$window,"sendingWindow":$window},"cost":{
        |"lineItems":[{"item":{"type":"ITEM"},"cost":{"type":"FINAL","price":{"amount":10000,"currency":"PLN"}}}],
        |"total":{"item":{"type":"TOTAL"},"cost":{"type":"FINAL","price":{"amount":10799,"currency":"PLN"}}}}}}""".trimMargin()

    private fun answer(method: String, path: String): Pair<Int, String> = when ("$method ${path.substringBefore("?")}") {
        "GET /flag-control/v1/flag/checkout" -> 200 to """{"data":{"evaluation":true,"upgradeRequired":false}}"""
        "POST /order/v1/purchase-order" -> 200 to """{"data":{"id":"o-1"}}"""
        "GET /order/v1/purchase-order/o-1" -> 200 to
            """{"data":{"id":"o-1","item":{"adId":7,"title":"Lamp","url":"https://ad.example/7","price":{"amount":10000,"currency":"PLN"}}}}"""
        "GET /order/v1/purchase-order/o-1/next" -> 200 to next
        "GET /order/v1/purchase-order/o-1/payment-method-selection" -> 200 to """{"data":{"paymentMethod":"CASH_ON_RECEIVING"}}"""
        "GET /order/v1/purchase-order/o-1/buyer-confirmation" -> 200 to price
        "POST /order/v1/purchase-order/o-1/buyer-confirmation/submit" -> 200 to """{"data":{"errors":{}}}"""
        "GET /fulfillment/v1/fulfillment/f-1/next" -> 200 to delivery
        "GET /fulfillment/v1/fulfillment/f-1/delivery-product-selection" -> 200 to
            """{"data":{"deliveryProductId":"RUCH","metadata":{"pickupWindow":$window}}}"""
        else -> 404 to "{}"
    }

    private val server = LocalHttpsProxy(::answer)

    @After
    fun stopServer() = server.close()

    private fun waitFor(text: String, enabled: Boolean = false) = compose.waitUntil(60_000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(if (enabled) hasText(text) and isEnabled() else hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun waitForRequest(request: String, times: Int = 1) = try {
        compose.waitUntil(60_000) {
            ShadowLooper.idleMainLooper()
            server.requests.count { it.startsWith(request) } >= times
        }
    } catch (e: Throwable) {
        throw AssertionError("$request not made ${times}x: ${server.requests}", e)
    }

    @Test
    fun `the checkout opened for an ad loads its sections, and the submitted summary opens the success screen`() {
        val intent = Actions.deliveryBuyerCheckout(application, 7)
        val target = requireNotNull(application.packageManager.resolveActivity(intent, 0)) { "nothing handles $intent" }
        assertEquals(CheckoutActivity::class.java.name, target.activityInfo.name)

        val success = ActivityScenario.launch<CheckoutActivity>(intent.setClassName(application, target.activityInfo.name)).use {
            waitForRequest("GET /fulfillment/v1/fulfillment/f-1/delivery-product-selection")
            waitFor("Go to summary", enabled = true)
            compose.onNodeWithText("Go to summary").performClick()
            waitForRequest("GET /order/v1/purchase-order/o-1/buyer-confirmation")
            waitFor("Buy", enabled = true)
            compose.onNodeWithText("Buy").performClick()
            waitForRequest("GET /order/v1/purchase-order/o-1/next", times = 3)
            compose.waitUntil(60_000) {
                ShadowLooper.idleMainLooper()
                shadowOf(application).peekNextStartedActivity()?.component?.className == SuccessActivity::class.java.name
            }
            shadowOf(application).nextStartedActivity
        }
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("POST /order/v1/purchase-order/o-1/buyer-confirmation/submit") })
        val navData = requireNotNull(success.getParcelableExtra<SuccessPageNavData>(SuccessActivity.ARG_SUCCESS_PAGE_NAV_DATA))
        assertEquals(listOf("7", "o-1", "RUCH", "Lamp"), listOf(navData.adId, navData.flowId, navData.deliveryId, navData.title))
        assertEquals(PaymentMethod.CASH_ON_RECEIVING, navData.paymentMethod)

        ActivityScenario.launch<SuccessActivity>(Intent(success)).use { waitFor("What happens next") }
    }
}
