/*
 * Holds a composable that shows BulkActionsHistoryScreen over one fixed page: flowOf emits a
 * single PagingData built with PagingData.from from a static one-entry list.
 */
package com.norravia.myads.impl.bulk.actions.history

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionStatus
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryAction
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryEntry
import com.norravia.myads.impl.bulk.actions.data.model.Status
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.flowOf
import kotlin.collections.listOf

internal object BulkActionsHistoryScreenLambda3 {
  /**
   * The AUTO_EXTEND_ENABLE entry takes OffsetDateTime.now(), so its start time changes on each
   * run. Its counts add up (3 + 2 + 1 = 6), and the click handler ignores its argument.
   */
  @JvmField
  val lambda3: @Composable () -> Unit = {
    BulkActionsHistoryScreen(data = flowOf(value = PagingData.from(data = listOf(element = BulkActionsHistoryEntry(id = "1", action = BulkActionsHistoryAction.AUTO_EXTEND_ENABLE, status = Status.Completed, startDate = OffsetDateTime.now(), actionStatuses = BulkActionStatus.Statistics(total = 6, completed = 3, failed = 2, inProgress = 1))))), onClick = { _ -> })
  }
}
