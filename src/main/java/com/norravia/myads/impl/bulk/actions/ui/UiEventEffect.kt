/*
 * Extension that collects the status view model's uiEvent flow into snackbars; it suspends while
 * collection runs, so call it from a coroutine.
 */
package com.norravia.myads.impl.bulk.actions.ui

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.norravia.myads.impl.bulk.actions.status.BulkAdActionStatusViewModel

internal suspend fun BulkAdActionStatusViewModel.uiEventEffect(
    scaffoldState: ScaffoldState,
    context: Context,
) {
    uiEvent.collect(UiEventCollector(context, scaffoldState))
}
