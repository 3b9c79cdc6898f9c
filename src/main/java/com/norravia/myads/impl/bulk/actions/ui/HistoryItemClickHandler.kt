/*
 * Turns a click on a history entry into a call to the activity's onHistoryItemClicked. The screen
 * supplies only the clicked entry; the nav controller and history view model are fixed at
 * construction and reused for every click.
 */
package com.norravia.myads.impl.bulk.actions.ui

import androidx.navigation.NavHostController
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryEntry
import com.norravia.myads.impl.bulk.actions.history.BulkActionsHistoryViewModel

internal class HistoryItemClickHandler(
    private val activity: BulkActionsActivity,
    private val navController: NavHostController,
    private val bulkActionsHistoryViewModel: BulkActionsHistoryViewModel
) : (BulkActionsHistoryEntry) -> Unit {

    override fun invoke(bulkActionsHistoryEntry: BulkActionsHistoryEntry) {
        activity.apply {
            onHistoryItemClicked(
                navController = navController,
                bulkActionsHistoryViewModel = bulkActionsHistoryViewModel,
                bulkActionsHistoryEntry = bulkActionsHistoryEntry
            )
        }
    }
}
