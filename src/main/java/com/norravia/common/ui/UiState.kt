/*
 * Models screen state as loading, loaded, or an error carrying either a throwable or an optional
 * message.
 */
package com.norravia.common.ui

sealed class UiState {

	fun isLoading(): Boolean {
		return this == Loading
	}

	fun isLoaded(): Boolean {
		return this == Loaded
	}

	object Loading : UiState()

	object Loaded : UiState()

	data class Error(val error: Throwable) : UiState()

	data class ErrorMessage(val message: String?) : UiState()
}
