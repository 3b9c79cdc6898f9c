package com.norravia.loyaltyhub.impl.hub

import kotlinx.coroutines.flow.StateFlow

/**
 * Interface for ViewModels that expose a loading state.
 */
interface HasLoadingState {
    /**
     * A StateFlow that emits true when the ViewModel is loading data, false otherwise.
     */
    val isLoading: StateFlow<Boolean>
}
