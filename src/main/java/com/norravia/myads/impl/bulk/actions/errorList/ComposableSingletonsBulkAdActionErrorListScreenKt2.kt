package com.norravia.myads.impl.bulk.actions.errorList

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import com.norravia.myads.impl.bulk.actions.data.model.BulkAdActionErrorListEntry
import kotlinx.coroutines.flow.flowOf

/**
 * Holds a composable lambda that renders BulkAdActionErrorListScreen from a one-element flow of
 * static PagingData, so one fixed entry shows without a paging source.
 */
internal object ComposableSingletonsBulkAdActionErrorListScreenKt2 {
  val lambda: @Composable () -> Unit = {
    BulkAdActionErrorListScreen(filteredAdsFlow =
        flowOf(
            value = PagingData.from(data =
                listOf(BulkAdActionErrorListEntry("iPhone", "60", "zł", null, null)))))
  }
}
