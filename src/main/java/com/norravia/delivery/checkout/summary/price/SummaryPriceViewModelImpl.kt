/*
 * Connects the inherited price validation flow to the checkout order API: submit posts a buyer
 * confirmation for orderId, a value held by ValidatablePriceViewModel, and returns that call's
 * result.
 */
package com.norravia.delivery.checkout.summary.price

import com.norravia.common.util.BugTrackerInterface
import com.norravia.delivery.checkout.inputpage.api.CheckoutOrderApi
import com.norravia.delivery.sectionflow.price.ValidatablePriceViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SummaryPriceViewModelImpl @Inject constructor(
    private val orderApi: CheckoutOrderApi,
    bugTracker: BugTrackerInterface,
) : ValidatablePriceViewModel(bugTracker) {

    override suspend fun submit() = orderApi.submitBuyerConfirmation(orderId)
}
