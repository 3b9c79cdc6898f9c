/*
 * Shows the bulk-action error list destination. Each composition sets the activity's shared
 * toolbar states, gets the screen's view model, tracks one page view and hands the view model's
 * error flow to the list screen for rendering.
 */
package com.norravia.myads.impl.bulk.actions.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.norravia.myads.impl.bulk.actions.errorList.BulkAdActionErrorListScreen
import com.norravia.myads.impl.bulk.actions.errorList.BulkAdActionErrorListViewModel

class BulkActionErrorListContent(
    private val activity: BulkActionsActivity,
    private val isToolbarAlwaysDarkState: MutableState<Boolean>,
    private val toolbarTitleState: MutableState<String?>,
) {
    @Composable
    operator fun invoke(
        animatedVisibility: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // These writes happen on every recomposition. While this destination is shown, the toolbar
        // is not forced dark and it shows the error list title.
        isToolbarAlwaysDarkState.value = false
        toolbarTitleState.value = activity.getString(com.norravia.ui.R.string.bulk_ad_actions_error_list_title)

        val viewModel = hiltViewModel<BulkAdActionErrorListViewModel>()
        // Keyed on Unit, so the page view is tracked once when this content enters composition,
        // not on each recomposition.
        LaunchedEffect(Unit) {
            viewModel.trackPageViewErrorList()
        }
        BulkAdActionErrorListScreen(
            modifier = Modifier.fillMaxSize(),
            errorListFlow = viewModel.errorListFlow
        )
    }
}
