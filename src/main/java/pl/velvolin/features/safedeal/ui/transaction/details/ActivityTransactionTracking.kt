package pl.velvolin.features.safedeal.ui.transaction.details

import com.norravia.common.tracker.TrackerData
import pl.velvolin.features.safedeal.tracking.transaction

// Adds the activity's current transaction to the tracking data
internal class ActivityTransactionTracking(private val activity: TransactionDetailsActivity) {
    /**
     * Reads the activity's transaction at call time, so tracking reflects the latest one.
     */
    suspend fun invoke(builder: TrackerData) {
        builder.transaction(activity.transaction)
    }
}
