/*
 * Inputs for the rejection reason step. Each one passes itself to the first
 * ReasonRejectionStepViewModel found in the given child view models.
 */
package com.norravia.delivery.orderrejection.reasonstep

import com.norravia.delivery.orderrejection.ScreenInput

sealed class RejectionReasonInput: ScreenInput {

    data class Init(val orderId: String?, val reasons: List<Reason>): RejectionReasonInput()

    data class Selected(val reason: Reason): RejectionReasonInput()

    data object Skip: RejectionReasonInput()

    data object Submit: RejectionReasonInput()

    override suspend fun updateState(vms: List<ChildViewModel<*>>) {
        /**
         * If the list has no such view model, the input is dropped without effect.
         */
        vms.filterIsInstance<ReasonRejectionStepViewModel>().firstOrNull()?.updateState(this)
    }

}
