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
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The buyer's checkout in the program's graph, opened as the ad page opens it (Actions.deliveryBuyerCheckout, resolved
 * by the manifest), against the stand-in server: the order is created for the data file's ad, its sections (delivery,
 * payment method, price) load on the input page and again on the summary, the summary's submission confirms the order,
 * and with no payment step left the success screen opens with the order's data and shows its next steps.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
class CheckoutGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

    private fun waitFor(text: String, enabled: Boolean = false) = compose.waitUntil(60_000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(if (enabled) hasText(text) and isEnabled() else hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun `the checkout opened for an ad loads its sections, and the submitted summary opens the success screen`() {
        val intent = Actions.deliveryBuyerCheckout(application, 501)
        val target = requireNotNull(application.packageManager.resolveActivity(intent, 0)) { "nothing handles $intent" }
        assertEquals(CheckoutActivity::class.java.name, target.activityInfo.name)

        val success = ActivityScenario.launch<CheckoutActivity>(intent.setClassName(application, target.activityInfo.name)).use {
            waitFor("Orlen Paczka")
            waitFor("Go to summary", enabled = true)
            compose.onNodeWithText("Go to summary").performClick()
            waitFor("Buy", enabled = true)
            compose.onNodeWithText("Buy").performClick()
            compose.waitUntil(60_000) {
                ShadowLooper.idleMainLooper()
                shadowOf(application).peekNextStartedActivity()?.component?.className == SuccessActivity::class.java.name
            }
            shadowOf(application).nextStartedActivity
        }
        val navData = requireNotNull(success.getParcelableExtra<SuccessPageNavData>(SuccessActivity.ARG_SUCCESS_PAGE_NAV_DATA))
        assertEquals(listOf("501", "o-1", "RUCH", "Road bike, aluminium frame"), listOf(navData.adId, navData.flowId, navData.deliveryId, navData.title))
        assertEquals(PaymentMethod.CASH_ON_RECEIVING, navData.paymentMethod)

        ActivityScenario.launch<SuccessActivity>(Intent(success)).use { waitFor("What happens next") }
    }
}
