/*
 * Composes the manage-delivery destination. It reads filters from a FiltersViewModel passed in
 * from outside, pushes them into a Hilt-scoped ManageDeliveryViewModel and starts collecting
 * delivery events. It then renders ManageDeliveryScreen from the view model's state. Each user
 * action is wrapped in a small callable class bound to either the view model or the nav
 * controller.
 */
package com.norravia.myads.impl.bulk.actions.ui

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination
import com.norravia.myads.impl.bulk.actions.filters.Filters
import com.norravia.myads.impl.bulk.actions.filters.FiltersViewModel
import com.norravia.myads.impl.bulk.actions.manage.ManageDeliveryScreen
import com.norravia.myads.impl.bulk.actions.manage.ManageDeliveryState
import com.norravia.myads.impl.bulk.actions.manage.ManageDeliveryViewModel

internal class ManageDeliveryContent(
    private val filtersViewModel: FiltersViewModel,
    private val scaffoldState: ScaffoldState,
    private val context: Context,
    private val navController: NavHostController,
    private val startDestination: BulkActionsDestination
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val manageDeliveryViewModel =
            hiltViewModel<ManageDeliveryViewModel>()
        val filters = filtersViewModel.filters.collectAsStateWithLifecycle()
        // Runs on every recomposition, so onFilters is called again with unchanged filters as well
        // as whenever they change.
        manageDeliveryViewModel.onFilters(filters.value)
        // Keyed on Unit: event collection starts once when the destination enters composition and
        // is cancelled when it leaves.
        LaunchedEffect(Unit) {
            collectDeliveryEvents(
                manageDeliveryViewModel,
                scaffoldState,
                context,
                navController, startDestination
            )
        }
        ManageDeliveryScreen(
            state = manageDeliveryViewModel.state.collectAsStateWithLifecycle(
                ManageDeliveryState.Loading
            ).value,
            filters = filters.value,
            filteringAvailable = manageDeliveryViewModel.listType == MyAdListType.Active,
            submitStateFlow = manageDeliveryViewModel.submitState,
            onSelectionChanged = OnDeliveryUpdatedAction(manageDeliveryViewModel),
            onApplyAll = OnDeliveryUpdateAllAction(manageDeliveryViewModel),
            onSubmit = SubmitAction(manageDeliveryViewModel),
            onRefresh = LoadStateAction(manageDeliveryViewModel),
            onOpenFilters = OpenFiltersAction(navController),
            onFilterRemoved = {
                filtersViewModel.onUpdateFilters(filters.value.copy(deliveryStatus = Filters.DeliveryStatus.All))
            },
            onAdsVisible = AdsVisibleAction(manageDeliveryViewModel),
            onRefreshBand = RetryBandAction(manageDeliveryViewModel),
            onTrackEvent = TrackDeliveryEvent(manageDeliveryViewModel),
            modifier = Modifier.fillMaxSize()
        )
    }
}
