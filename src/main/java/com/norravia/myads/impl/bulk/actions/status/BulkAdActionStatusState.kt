package com.norravia.myads.impl.bulk.actions.status

/**
 * The status screen's state while a bulk action is followed: loading, its progress in percent, its outcome, or the
 * error that stopped the polling.
 */
sealed class BulkAdActionStatusState {
    data object Loading : BulkAdActionStatusState()

    data class InProgress(val progress: Int) : BulkAdActionStatusState()

    data class Completed(val completedState: BulkAdActionCompletedState, val isAfterAction: Boolean) : BulkAdActionStatusState()

    data class Error(val throwable: Throwable? = null) : BulkAdActionStatusState()
}

/**
 * A finished bulk action's outcome. Those with failures lead to their error list: the action's list of failed ads, or
 * for a delivery update the file of the ads that it rejected.
 */
sealed class BulkAdActionCompletedState {
    data class Success(val success: Int) : BulkAdActionCompletedState()

    sealed class WithErrors : BulkAdActionCompletedState() {
        abstract val isManageDelivery: Boolean
        abstract val statusId: String
        abstract val errorFile: ErrorFile?
    }

    data class PartialSuccess(
        override val isManageDelivery: Boolean,
        override val statusId: String,
        val success: Int,
        val fail: Int,
        override val errorFile: ErrorFile?,
    ) : WithErrors()

    data class Failed(
        override val isManageDelivery: Boolean,
        override val statusId: String,
        val fail: Int,
        override val errorFile: ErrorFile?,
    ) : WithErrors()

    data class ErrorFile(val rejectedFileName: String, val rejectedAdsUrl: String)
}
