package com.norravia.myads.impl.bulk.actions.ads

/**
 * One-off outcomes of a bulk ad action's submit: a failure to show, or the id of the bulk action
 * the server started, whose status screen follows.
 */
sealed interface BulkAdActionEvent {
    data class Error(val throwable: Throwable) : BulkAdActionEvent
    data class SubmitSuccess(val id: String) : BulkAdActionEvent
}
