/*
 * Holds one composable that draws BulkActionsHistoryListItem at full width with fixed sample data:
 * a Completed EXTEND_ADS entry started at a fixed UTC instant, with dates in the full numeric
 * format.
 */
package com.norravia.myads.impl.bulk.actions.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.datetime.DateFormatters
import com.norravia.datetime.utcOffsetDateTime
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionStatus
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryAction
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryEntry
import com.norravia.myads.impl.bulk.actions.data.model.Status
import pl.norravia.android.util.iso8601toDate

internal object BulkActionsHistoryListItemLambda1 {
  /**
   * The counts are consistent: 15 completed + 2 failed + 3 in progress = 20 total. The onClick
   * handler does nothing.
   */
  @JvmField
  val lambda1: @Composable () -> Unit = {
    BulkActionsHistoryListItem(modifier = Modifier.fillMaxWidth(), entry = BulkActionsHistoryEntry(id = "id", action = BulkActionsHistoryAction.EXTEND_ADS, status = Status.Completed, startDate = iso8601toDate("2023-02-21T11:30:34Z").utcOffsetDateTime, actionStatuses = BulkActionStatus.Statistics(total = 20, completed = 15, failed = 2, inProgress = 3)), dateFormat = DateFormatters().fullNumericDate, onClick = {})
  }
}
