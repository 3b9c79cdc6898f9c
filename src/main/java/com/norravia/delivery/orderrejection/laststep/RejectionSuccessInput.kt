/*
 * Inputs of the last rejection step, routed from the screen to the matching child view model.
 */
package com.norravia.delivery.orderrejection.laststep

import com.norravia.delivery.orderrejection.ScreenInput
import com.norravia.delivery.orderrejection.reasonstep.ChildViewModel

sealed class RejectionSuccessInput : ScreenInput {

    /**
     * Only the first LastRejectionStepViewModel in the list receives the input, and if the list
     * has none, the input is dropped.
     */
    override suspend fun updateState(vms: List<ChildViewModel<*>>) {
        vms.filterIsInstance<LastRejectionStepViewModel>()
            .firstOrNull()
            ?.updateState(this)
    }

    data object Close : RejectionSuccessInput()

}
