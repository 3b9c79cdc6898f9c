/*
 * Runs the real checkout screen in the application's graph against a LocalHttpsProxy. Its answer
 * function serves the order's own endpoints and passes every other request, the loyalty ones
 * included, to a StandInServer. The test goes to the summary, checks the three loyalty sections,
 * ticks the opt-in and buys. It then waits until the proxy has logged the opt-in decision's
 * submit. The standIn instance keeps the opt-in between calls: a DELETE before launch leaves the
 * user not joined, and a GET afterwards must report OPTED_IN.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.checkout

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norravia.actions.Actions
import com.norravia.delivery.checkout.CheckoutActivity
import com.norravia.delivery.returns.LocalHttpsProxy
import com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.earnings.LoyaltyPointsEarningsPreviewParameter
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner
import stubs.server.StandInServer

/**
 * Checkout's loyalty sections in the program's graph: the checkout opened for an ad (Actions.deliveryBuyerCheckout) lists
 * the three loyalty sections in its order; the bound integration asks the stand-in server for each, and the summary shows
 * the points that the order earns, the programme's opt-in and the rewards that apply. A user who has not joined ticks the
 * opt-in; buying submits the decision, which joins the programme. The order's own sections are this test's answers (the
 * summary is a lazy list: the tall screen composes all its sections).
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class, qualifiers = "w411dp-h1600dp")
@ConscryptMode(ConscryptMode.Mode.OFF)
class LoyaltyCheckoutGraphTest {

    /**
     * An empty rule: ActivityScenario launches the activity, and the rule only finds and drives
     * its nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    /**
     * One instance answers both the proxied requests and the final check, so the opt-in the
     * checkout submits is visible to the GET at the end.
     */
    private val standIn = StandInServer()

    /**
     * Both the confirmation and the sending window are two days.
     */
    private val window = """{"value":2,"unit":"DAYS"}"""
    /**
     * The buyer-confirmation answer: one line item and a total, each 10000 in PLN; trimMargin
     * strips each line up to its leading | so the JSON can span lines.
     */
    private val price = """{"data":{"metadata":{"confirmationWindow":$window,"sendingWindow":$window},"cost":{
        |"lineItems":[{"item":{"type":"ITEM"},"cost":{"type":"FINAL","price":{"amount":10000,"currency":"PLN"}}}],
        |"total":{"item":{"type":"TOTAL"},"cost":{"type":"FINAL","price":{"amount":10000,"currency":"PLN"}}}}}}""".trimMargin()

    /**
     * Requests are matched on method and path with any query string dropped, so "GET /x?a=1"
     * matches "GET /x"; unmatched ones go to standIn with the full path. The next-steps answer
     * puts buyer-confirmation first and then the three loyalty sections.
     */
    private fun answer(method: String, path: String, body: String): Pair<Int, String> = when ("$method ${path.substringBefore("?")}") {
        "GET /flag-control/v1/flag/checkout" -> 200 to """{"data":{"evaluation":true,"upgradeRequired":false}}"""
        "POST /order/v1/purchase-order" -> 200 to """{"data":{"id":"o-1"}}"""
        "GET /order/v1/purchase-order/o-1" -> 200 to
            """{"data":{"id":"o-1","item":{"adId":7,"title":"Lamp","url":"https://ad.example/7","price":{"amount":10000,"currency":"PLN"}}}}"""
        "GET /order/v1/purchase-order/o-1/next" -> 200 to """{"data":[{"type":"buyer-confirmation","state":"required"},
            |{"type":"loyalty-points-earnings-preview","state":"required"},{"type":"loyalty-points-opt-in-decision","state":"required"},
            |{"type":"loyalty-points-rewards-context","state":"required"}]}""".trimMargin()
        "GET /order/v1/purchase-order/o-1/buyer-confirmation" -> 200 to price
        "POST /order/v1/purchase-order/o-1/buyer-confirmation/submit" -> 200 to """{"data":{"errors":{}}}"""
        else -> standIn.answer(method, path, body)
    }

    /**
     * Every request goes through answer, and requests logs each one as a string starting with the
     * method and path, which the test searches.
     */
    private val server = LocalHttpsProxy(null, ::answer)

    /**
     * Closed after the test so the proxy does not outlive it.
     */
    @After
    fun stopServer() = server.close()

    /**
     * Waits up to 60 seconds for a node that matches, and idles the main looper on each poll so
     * posted work and responses reach the UI.
     */
    private fun waitFor(matcher: SemanticsMatcher) = try {
        compose.waitUntil(60_000) {
            ShadowLooper.idleMainLooper()
            compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
        }
    } catch (e: ComposeTimeoutException) {
        // On timeout, gathers the text of every node in the unmerged tree, plus the proxy's
        // request log, into the error to show how far the screen got.
        val texts = compose.onAllNodes(SemanticsMatcher("any") { true }, true).fetchSemanticsNodes()
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }
        throw AssertionError("waiting for ${matcher.description}; shown $texts; requests ${server.requests}", e)
    }

    @Test
    fun `the summary shows the order's loyalty sections, and buying with the opt-in ticked joins the programme`() {
        // Leaves the user not joined before the checkout asks for the opt-in section.
        standIn.answer("DELETE", "/loyalty-points/v1/opt-in", "")
        // Actions builds the checkout intent for ad 7, and setClassName aims it explicitly at
        // CheckoutActivity in this package.
        ActivityScenario.launch<CheckoutActivity>(Actions.deliveryBuyerCheckout(application, 7).setClassName(
            application, CheckoutActivity::class.java.name)).use {
            // Waits until the button is enabled, since clicking a disabled button does nothing.
            waitFor(hasText("Go to summary") and isEnabled())
            compose.onNodeWithText("Go to summary").performClick()
            // The opt-in text carries the same 100 points that the earnings preview shows under
            // its test tag.
            waitFor(hasText("Checkout want to join experiment 100", substring = true))
            waitFor(hasTestTag(LoyaltyPointsEarningsPreviewParameter.TOKENS_EARNED_AMOUNT_TEST_TAG) and hasText("100"))
            waitFor(hasText("Checkout rewards title free shipment", substring = true))
            // performScrollTo brings the opt-in into view before it is clicked.
            compose.onNodeWithText("Checkout want to join experiment 100", substring = true).performScrollTo().performClick()
            waitFor(hasText("Buy") and isEnabled())
            compose.onNodeWithText("Buy").performClick()
            // Buying leaves no state on screen to check, so the wait is for the opt-in decision's
            // submit in the proxy's log.
            compose.waitUntil(60_000) {
                ShadowLooper.idleMainLooper()
                server.requests.any { it.startsWith("POST /order/v1/purchase-order/o-1/loyalty-points-opt-in-decision/submit") }
            }
        }
        // standIn now reports OPTED_IN, so the submitted decision joined the programme.
        assertTrue(standIn.answer("GET", "/loyalty-points/v1/opt-in", "").second.contains("\"OPTED_IN\""))
    }
}
