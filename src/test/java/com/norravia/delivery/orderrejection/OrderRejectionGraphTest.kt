package com.norravia.delivery.orderrejection

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.norravia.delivery.orderrejection.xmlwiring.OrderRejectionBottomSheetState
import com.norravia.delivery.orderrejection.xmlwiring.setupUnifiedRejectionModal
import com.norravia.delivery.sectionflow.GraphSummaryActivity
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import com.norravia.ui.R
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.StandInServerRunner

/**
 * The seller's order rejection sheet in the program's graph (its view models from Hilt), shown the way the delivery
 * screens show it (`setupUnifiedRejectionModal` on a ComposeView, driven by the sheet's state), against the stand-in
 * server's sales order: the rejection is confirmed, the order's next chunk asks for a reason, a reason sent empty is
 * refused as required, the chosen reason is accepted, and the last step's close ends the flow, which hides the sheet
 * and refreshes the order.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
class OrderRejectionGraphTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitFor(text: String) = compose.waitUntil(60_000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun `the seller's rejection sheet confirms, refuses an empty reason, sends the chosen one, and its last step closes it and refreshes the order`() {
        val activity = Robolectric.buildActivity(GraphSummaryActivity::class.java).setup().get()
        val state = MutableStateFlow<OrderRejectionBottomSheetState>(OrderRejectionBottomSheetState.Gone)
        val refreshed = mutableListOf<String>()
        activity.setContentView(ComposeView(activity).apply {
            setupUnifiedRejectionModal(state, "delivery_orders", {}, {}, { refreshed += it }) {
                state.value = OrderRejectionBottomSheetState.Gone
            }
        })

        state.value = OrderRejectionBottomSheetState.Seller(orderId = "s-1", adId = "7")
        waitFor(activity.getString(R.string.seller_rejection_prompt_title))
        compose.onNodeWithTag(OrderRejectionBottomSheetTestTags.INITIAL_REJECTION_STEP_REJECT).performClick()
        waitFor("Sold elsewhere")
        compose.onNodeWithTag(OrderRejectionBottomSheetTestTags.REJECTION_REASON_STEP_SUBMIT).performClick()
        waitFor(activity.getString(R.string.seller_rejection_reason_prompt_error_no_option_selected))
        compose.onNodeWithText("Sold elsewhere").performClick()
        compose.onNodeWithTag(OrderRejectionBottomSheetTestTags.REJECTION_REASON_STEP_SUBMIT).performClick()
        waitFor(activity.getString(R.string.seller_rejection_confirm_title))

        compose.onNodeWithTag(OrderRejectionBottomSheetTestTags.LAST_REJECTION_STEP_DISMISS).performClick()
        compose.waitUntil(60_000) {
            ShadowLooper.idleMainLooper()
            refreshed.isNotEmpty()
        }
        assertEquals(listOf("s-1"), refreshed)
        assertEquals(OrderRejectionBottomSheetState.Gone, state.value)
    }
}
