/*
 * Models loading, a loaded reason with its editability, or failure, each able to carry one pending
 * Event.
 */
package com.norravia.myads.impl.moderation

sealed class ModerationReasonState(
    open val event: Event? = null
) {
    object Loading : ModerationReasonState()

    data class Success(
        val reason: String,
        val editable: Boolean,
        override val event: Event? = null
    ) : ModerationReasonState()

    data class Error(override val event: Event? = null) : ModerationReasonState()
}
