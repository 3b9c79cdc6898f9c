/*
 * A flow collector that shows status UI events in the given scaffold's snackbar host. Error events
 * are turned into text using the context; message events are shown as they are.
 */
package com.norravia.myads.impl.bulk.actions.ui

import android.content.Context
import androidx.compose.material.ScaffoldState
import com.norravia.myads.impl.bulk.actions.status.BulkAdActionStatusViewModel
import com.norravia.myads.impl.utils.getMessage
import kotlinx.coroutines.flow.FlowCollector

// Shows every status UI event as a snackbar message.
internal class UiEventCollector(
    private val context: Context,
    private val scaffoldState: ScaffoldState
) : FlowCollector<BulkAdActionStatusViewModel.UiEvent> {

    /**
     * showSnackbar suspends until the snackbar is dismissed or times out, so events are shown one
     * at a time and the next emission waits.
     */
    override suspend fun emit(value: BulkAdActionStatusViewModel.UiEvent) {
        scaffoldState.snackbarHostState.showSnackbar(
            message = when (value) {
                is BulkAdActionStatusViewModel.UiEvent.HandleError -> {
                    value.error.getMessage(context)
                }

                is BulkAdActionStatusViewModel.UiEvent.ShowErrorMessage -> {
                    value.message
                }
            }
        )
    }
}
