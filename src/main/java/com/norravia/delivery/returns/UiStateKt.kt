/*
 * Module-internal extensions that set a UiState flow to Success or to Error.
 */
@file:JvmName("UiStateKt")

package com.norravia.delivery.returns

import kotlinx.coroutines.flow.MutableStateFlow

internal fun MutableStateFlow<UiState>.initializationCompleted() {
    value = UiState.Success
}

internal fun MutableStateFlow<UiState>.errorHappened() {
    value = UiState.Error
}
