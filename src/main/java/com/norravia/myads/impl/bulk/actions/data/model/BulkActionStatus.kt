package com.norravia.myads.impl.bulk.actions.data.model

/**
 * Progress of one submitted bulk action: in progress until no ad is left to process.
 */
sealed class BulkActionStatus(val statistics: Statistics) {
    data class Statistics(
        val total: Int,
        val success: Int,
        val fail: Int,
        val inProgress: Int
    )

    class InProgress(statistics: Statistics) : BulkActionStatus(statistics)

    /**
     * Only a finished delivery update names the file of the ads it rejected.
     */
    class Completed(
        statistics: Statistics,
        val rejectedFileName: String? = null,
        val rejectedAdsUrl: String? = null
    ) : BulkActionStatus(statistics)
}
