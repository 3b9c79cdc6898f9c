package com.norravia.delivery.orderrejection.reasonstep

import com.norravia.delivery.orderrejection.Action
import com.norravia.delivery.orderrejection.ScreenInput
import kotlinx.coroutines.flow.Flow

/**
 * ChildViewModel<UPDATE_INPUT> is an interface that defines the contract for a child ViewModel in the application.
 *
 * This interface is used to handle updates and actions within the child ViewModel.
 *
 * @param UPDATE_INPUT The type of the input used to update the state.
 *
 */
interface ChildViewModel<UPDATE_INPUT : ScreenInput> {
    /**
     * action is a Flow that emits actions that should be handled by the parent state container.
     * @return Flow<Action> A flow of actions that the child ViewModel can emit.
     */
    val action: Flow<Action>

    /**
     * updateState is a function that updates the state of the child ViewModel.
     * @param input The input used to update the state.
     */
    suspend fun updateState(
        input: UPDATE_INPUT
    )
}
