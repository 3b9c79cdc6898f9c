/*
 * Defines what a returns summary screen observes and calls: three state flows, the return shown
 * and nullable personal details, plus actions to confirm, pay, refresh and edit sections.
 */
package com.norravia.delivery.returns.summary

import com.norravia.delivery.returns.UiState
import com.norravia.delivery.returns.model.Return
import com.norravia.delivery.returns.model.confirmation.PersonalDetailsValues
import com.norravia.delivery.returns.servicepoint.ui.ServicePointUiState
import kotlinx.coroutines.flow.StateFlow

interface SummaryViewModel {
    val returnOverview: Return
    val state: StateFlow<SummaryUiState>
    val uiState: StateFlow<UiState>
    val personalDetailsValues: PersonalDetailsValues?
    val servicePointUiState: StateFlow<ServicePointUiState>
    fun confirmReturn()
    /**
     * The caller passes how to open the payment web view, and the implementation invokes it with a
     * PaymentState.
     */
    fun openPayment(openWebViewWithPaymentLink: (state: PaymentState) -> Unit)
    fun onNavigateToConfirmedScreen()
    fun onEditEvent()
    fun onEditInvoice()
    fun refreshChunks()
    fun onEditPersonalDetails()
    fun onEditServicePoint()
}
