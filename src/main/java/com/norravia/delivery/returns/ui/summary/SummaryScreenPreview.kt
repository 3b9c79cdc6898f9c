/*
 * Renders SummaryScreenContent with preview data and FakeSummaryScreenViewModel. The UI state and
 * service point state are passed in directly instead of being collected from the view model's
 * flows. Padding is zero and the back click does nothing.
 */
package com.norravia.delivery.returns.ui.summary

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.norravia.delivery.returns.data.model.ServicePointType
import com.norravia.delivery.returns.data.model.State
import com.norravia.delivery.returns.data.model.previewPriceComposite
import com.norravia.delivery.returns.data.model.previewReturn
import com.norravia.delivery.returns.data.model.previewServicePointDetailed
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.domain.model.previewDeliveryProductSelection
import com.norravia.delivery.returns.ui.servicepoint.ServicePointUiState
import com.norravia.delivery.returns.ui.summary.state.SummaryUiState

@Composable
internal fun SummaryScreenPreview() {
  // The same preview composite the fake view model uses for its seller confirmation.
  val sellerPriceComposite = previewPriceComposite
  SummaryScreenContent(
    contentPadding = PaddingValues(0.dp),
    viewModel = FakeSummaryScreenViewModel,
    uiState = SummaryUiState.Summary(
      returnOverview = previewReturn,
      specs = listOf(
        previewDeliveryProductSelection,
        ReturnSpec.PaymentMethodSelection(
          state = State.COMPLETED,
          paymentMethod = "Online transfer",
        ),
        ReturnSpec.Confirmation.SellerConfirmation(
          state = State.COMPLETED,
          sellerPriceComposite = sellerPriceComposite,
        ),
      ),
    ),
    servicePointUiState = ServicePointUiState.Selected(
      servicePoint = previewServicePointDetailed,
      type = ServicePointType.DROP_OFF_POINT,
      openHours = "Monday",
      label = "Label",
    ),
    onBackClick = {},
    getPriceLabel = { _, _ -> "12 zl" },
  )
}
