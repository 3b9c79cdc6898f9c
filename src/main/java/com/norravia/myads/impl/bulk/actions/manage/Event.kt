package com.norravia.myads.impl.bulk.actions.manage

/**
 * One-off events of the manage delivery screen: a failed save, or a save sent (with the id of the bulk update).
 */
sealed interface Event {
    data class Error(val throwable: Throwable?) : Event
    data class SubmitSuccess(val reportLink: String) : Event
}
