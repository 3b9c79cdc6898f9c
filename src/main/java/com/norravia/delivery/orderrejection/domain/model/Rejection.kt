/*
 * Models two rejection steps, a reason step with its option strings and a confirmation step, each
 * carrying a section-flow State.
 */
package com.norravia.delivery.orderrejection.domain.model

import com.norravia.delivery.sectionflow.State

sealed class Rejection {
    abstract val state: State

    data class RejectionReason(val options: List<String>, override val state: State) : Rejection()
    data class RejectionConfirmation(override val state: State): Rejection()

}
