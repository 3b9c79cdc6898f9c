/*
 * Both flags default to false, so a new state starts disabled and not loading.
 */
package com.norravia.myads.impl.bulk.actions.ads

internal data class SubmitState(
    val enabled: Boolean = false,
    val isLoading: Boolean = false,
)
