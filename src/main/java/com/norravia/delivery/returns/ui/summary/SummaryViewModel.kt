/*
 * Declares what the summary screen reads and triggers: state flows for the summary and the service
 * point, personal details fields, a writable return overview, and handlers for editing,
 * confirming, paying and navigating.
 */
package com.norravia.delivery.returns.ui.summary

import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.domain.model.confirmation.PersonalDetailsValues
import com.norravia.delivery.returns.ui.servicepoint.ServicePointUiState
import com.norravia.delivery.returns.ui.summary.state.PaymentState
import com.norravia.delivery.returns.ui.summary.state.SummaryUiState

import kotlinx.coroutines.flow.StateFlow

internal interface SummaryViewModel {

  val uiState: StateFlow<SummaryUiState>
  val servicePointUiState: StateFlow<ServicePointUiState>
  /**
   * Nullable, so an implementation may offer no personal details at all.
   */
  val personalDetailsValues: PersonalDetailsValues?

  var returnOverview: Return?

  fun openPayment(openWebViewWithPaymentLink: (PaymentState) -> Unit)
  fun onNavigateToConfirmedScreen()
  fun confirmReturn()
  fun onEditEvent()
  fun onEditPersonalDetails()
  fun onEditServicePoint()
  fun onEditInvoice()
}
