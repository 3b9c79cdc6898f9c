/*
 * Shared view model for the last rejection step that keeps the view data in a state flow and
 * answers Close by sending Action.Next.
 */
package com.norravia.delivery.orderrejection.laststep

import androidx.lifecycle.ViewModel
import com.norravia.delivery.orderrejection.Action
import com.norravia.delivery.orderrejection.reasonstep.ChildViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

open class LastRejectionStepViewModel(
    sectionInfo: SuccessStepSectionInfo
) : ViewModel(), ChildViewModel<RejectionSuccessInput> {

    /**
     * The channel is buffered, so send usually returns without waiting for a collector, and
     * receiveAsFlow hands each action to just one collector.
     */
    private val _action = Channel<Action>(Channel.BUFFERED)
    override val action = _action.receiveAsFlow()

    val state = MutableStateFlow(
        LastRejectionStepViewData(sectionInfo)
    )

    override suspend fun updateState(input: RejectionSuccessInput) {
        when (input) {
            RejectionSuccessInput.Close -> _action.send(Action.Next)
        }
    }

}
