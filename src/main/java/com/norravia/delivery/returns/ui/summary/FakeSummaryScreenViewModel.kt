/*
 * Supplies a fixed, in-memory SummaryViewModel built from preview data. Its flows hold canned
 * values that no method here ever updates, and every action returns Unit without doing anything.
 * The summary lists three specs: the preview product selection, a completed online-transfer
 * payment method and a completed seller confirmation. This list matches the one
 * SummaryScreenPreview builds, so screens that read the view model and screens given the state
 * directly show the same content.
 */
package com.norravia.delivery.returns.ui.summary

import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.data.model.previewPriceComposite
import com.norravia.delivery.returns.data.model.previewReturn
import com.norravia.delivery.returns.data.model.previewServicePointDetailed
import com.norravia.delivery.returns.data.model.ServicePointType
import com.norravia.delivery.returns.data.model.State
import com.norravia.delivery.returns.domain.model.ReturnSpec
import com.norravia.delivery.returns.domain.model.previewDeliveryProductSelection
import com.norravia.delivery.returns.domain.model.confirmation.PersonalDetailsValues
import com.norravia.delivery.returns.ui.servicepoint.ServicePointUiState
import com.norravia.delivery.returns.ui.summary.state.PaymentState
import com.norravia.delivery.returns.ui.summary.state.SummaryUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A singleton object, so every caller shares the same flows and the same mutable returnOverview.
 */
internal object FakeSummaryScreenViewModel : SummaryViewModel {

  /**
   * Declared as MutableStateFlow of Summary, narrower than the interface's StateFlow of
   * SummaryUiState, which an overriding val may do.
   */
  override val uiState: MutableStateFlow<SummaryUiState.Summary> = MutableStateFlow(
    value =  SummaryUiState.Summary(
      returnOverview = previewReturn,
      specs = listOf(
        previewDeliveryProductSelection,
        ReturnSpec.PaymentMethodSelection(
          state = State.COMPLETED,
          paymentMethod = "Online transfer",
        ),
        ReturnSpec.Confirmation.SellerConfirmation(
          state = State.COMPLETED,
          sellerPriceComposite = previewPriceComposite,
        )
      ),
    )
  )

  override var returnOverview: Return? = previewReturn

  /**
   * Each field is its own MutableStateFlow holding placeholder text.
   */
  override val personalDetailsValues: PersonalDetailsValues = PersonalDetailsValues(
    firstNameValue = MutableStateFlow("firstName"),
    lastNameValue = MutableStateFlow("lastName"),
    phoneNumberValue = MutableStateFlow("1312313"),
    emailValue = MutableStateFlow("test@shop.example"),
  )

  /**
   * Starts in the Selected state with placeholder hours and label, so service point content
   * renders as already chosen.
   */
  override val servicePointUiState: StateFlow<ServicePointUiState> = MutableStateFlow(
    value = ServicePointUiState.Selected(
      servicePoint = previewServicePointDetailed,
      type = ServicePointType.DROP_OFF_POINT,
      openHours = "Monday",
      label = "Label",
    )
  )

  /**
   * The payment callback is never invoked, so no payment web view opens from this fake.
   */
  override fun openPayment(openWebViewWithPaymentLink: (PaymentState) -> Unit) = Unit
  override fun onNavigateToConfirmedScreen() = Unit
  override fun confirmReturn() = Unit
  override fun onEditInvoice() = Unit
  override fun onEditPersonalDetails() = Unit
  override fun onEditServicePoint() = Unit
  override fun onEditEvent() = Unit
}
