/*
 * Extension helpers that move a shared UI state flow to Error or Success.
 */
@file:JvmName("UiStateKt")

package com.norravia.delivery.returns.ui

import kotlinx.coroutines.flow.MutableStateFlow

internal fun MutableStateFlow<UiState>.errorHappened() {
    value = UiState.Error
}

internal fun MutableStateFlow<UiState>.initializationCompleted() {
    value = UiState.Success
}
