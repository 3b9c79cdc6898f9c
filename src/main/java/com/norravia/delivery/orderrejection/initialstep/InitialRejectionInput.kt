/*
 * Inputs for the initial rejection step: opening with an order id, reject and cancel.
 */
package com.norravia.delivery.orderrejection.initialstep

import com.norravia.delivery.orderrejection.ScreenInput
import com.norravia.delivery.orderrejection.reasonstep.ChildViewModel

sealed class InitialRejectionInput : ScreenInput {
    data class Init(val orderId: String?) : InitialRejectionInput()
    /**
     * Shared by all three inputs: forwards this input to the first InitialRejectionStepViewModel
     * in the list, and does nothing if there is none.
     */
    override suspend fun updateState(vms: List<ChildViewModel<*>>) {
        vms.filterIsInstance<InitialRejectionStepViewModel>().firstOrNull()?.updateState(this)
    }

    data object Reject : InitialRejectionInput()
    data object Cancel : InitialRejectionInput()
}
