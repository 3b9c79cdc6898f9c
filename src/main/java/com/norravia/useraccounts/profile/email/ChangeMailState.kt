/*
 * Either loading, or loaded with the current email input and a nullable error.
 */
package com.norravia.useraccounts.profile.email

sealed interface ChangeMailState {

    data object Loading : ChangeMailState

    data class Loaded(
        val emailInput: String,
        val error: Throwable?
    ) : ChangeMailState
}
