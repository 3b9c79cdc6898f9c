/*
 * Outcomes a rejection screen reports: move on, leave, or show an error whose retry callback
 * reruns the failed step.
 */
package com.norravia.delivery.orderrejection

import com.norravia.delivery.sectionflow.SectionScreenError

sealed interface Action {
    data object Next : Action
    data object Exit : Action
    data class GeneralError(
        val error: SectionScreenError,
        val retry: () -> Unit
    ) : Action
}
