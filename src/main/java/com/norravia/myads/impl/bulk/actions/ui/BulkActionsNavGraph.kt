/*
 * Builds the navigation graph for the bulk ad actions flow by registering one composable
 * destination for each BulkActionsDestination route and handing each one the shared activity,
 * context, scaffold state, nav controller and start destination. The class is itself a
 * NavGraphBuilder block, so an instance can be passed wherever a graph builder lambda is expected.
 * The toolbarTitle and isToolbarAlwaysDark state holders let destinations drive the host toolbar.
 * The Filters and ManageDelivery destinations both receive the same FiltersViewModel. The status
 * destination sends the user on to history, to the error list, or to a rejected-ads download.
 */
package com.norravia.myads.impl.bulk.actions.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norravia.common.network.isInternetConnected
import com.norravia.myads.impl.bulk.actions.BulkActionsDestination
import com.norravia.myads.impl.bulk.actions.filters.FiltersViewModel
import com.norravia.myads.impl.bulk.actions.status.BulkAdActionStatusScreen
import com.norravia.myads.impl.bulk.actions.status.BulkAdActionStatusViewModel

/**
 * Implementing Function1<NavGraphBuilder, Unit> means each call to invoke registers every
 * destination listed below on the given builder.
 */
internal class BulkActionsNavGraph(
    private val activity: BulkActionsActivity,
    private val context: Context,
    private val scaffoldState: ScaffoldState,
    private val navController: NavHostController,
    private val startDestination: BulkActionsDestination,
    private val toolbarTitle: MutableState<String?>,
    private val filtersViewModel: FiltersViewModel,
    private val isToolbarAlwaysDark: MutableState<Boolean>
) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(graphBuilder: NavGraphBuilder) {
        // The five action routes (Extend, AutoExtendEnable, AutoExtendDisable, Activate, End) all
        // take their arguments from activity.bulkAdActionNavArguments(). The other routes declare
        // their own argument lists.
        graphBuilder.composable(
            route = BulkActionsDestination.Extend.route,
            arguments = activity.bulkAdActionNavArguments()
        ) {
            // BulkActionsContent is a callable object. It is invoked with the composable scope
            // receiver and the back stack entry, the same way as the history, error list and
            // manage delivery contents below.
            BulkActionsContent(
                activity,
                context,
                scaffoldState,
                navController,
                startDestination,
                toolbarTitle
            ).invoke(this, it)
        }
        graphBuilder.composable(
            route = BulkActionsDestination.AutoExtendEnable.route,
            arguments = activity.bulkAdActionNavArguments()
        ) {
            AutoExtendEnableContent(
                it,
                activity,
                context,
                scaffoldState,
                navController,
                startDestination,
                toolbarTitle
            )
        }
        graphBuilder.composable(
            route = BulkActionsDestination.AutoExtendDisable.route,
            arguments = activity.bulkAdActionNavArguments()
        ) {
            AutoExtendDisableContent(
                it,
                activity,
                context,
                scaffoldState,
                navController,
                startDestination,
                toolbarTitle
            )
        }
        graphBuilder.composable(
            route = BulkActionsDestination.Activate.route,
            arguments = activity.bulkAdActionNavArguments()
        ) {
            ActivateContent(
                it,
                activity,
                context,
                scaffoldState,
                navController,
                startDestination,
                toolbarTitle
            )
        }
        graphBuilder.composable(
            route = BulkActionsDestination.End.route,
            arguments = activity.bulkAdActionNavArguments()
        ) {
            EndContent(it, activity, context, scaffoldState, navController, startDestination, toolbarTitle)
        }
        graphBuilder.composable(
            route = BulkActionsDestination.History.route,
            arguments = BulkActionsDestination.History.navArguments
        ) {
            BulkHistoryContent(activity, toolbarTitle, navController).invoke(this, it)
        }
        graphBuilder.composable(
            route = BulkActionsDestination.Status.route,
            arguments = BulkActionsDestination.Status.navArguments
        ) {
            // The status screen uses the default toolbar look and no title
            isToolbarAlwaysDark.value = false
            toolbarTitle.value = null
            // hiltViewModel() here is scoped to this back stack entry, so the status view model
            // lives only while the status destination is on the stack.
            val statusViewModel: BulkAdActionStatusViewModel = hiltViewModel()

            // Keying on Unit starts uiEventEffect once when the destination enters composition,
            // not on every recomposition, so UI events are not collected twice.
            LaunchedEffect(Unit) {
                statusViewModel.uiEventEffect(scaffoldState, context)
            }

            BulkAdActionStatusScreen(
                uiState = statusViewModel.state,
                statusAction = RetryAction(statusViewModel),
                goToHistoryScreen = {
                    navController.navigate(
                        BulkActionsDestination.History.createNavigationRoute()
                    ) {
                        // Popping inclusive up to the start destination clears the whole action
                        // flow from the back stack, so pressing back from history cannot return to
                        // the status or action screens.
                        popUpTo(startDestination.route) {
                            inclusive = true
                        }
                    }
                },
                goToErrorList = { errors ->
                    if (errors.isManageDelivery) {
                        // Manage delivery errors are fetched as a file instead of being shown as a
                        // list. When there is no connection, an error message is sent through the
                        // view model's UI event channel. If errorFile is null, nothing happens.
                        if (context.isInternetConnected()) {
                            errors.errorFile?.let {
                                statusViewModel.onDownloadRejectedAds(it)
                            }
                        } else {
                            statusViewModel.sendUiEvent(
                                BulkAdActionStatusViewModel.UiEvent.ShowErrorMessage(
                                    activity.getString(
                                        com.norravia.ui.R.string.error_no_internet
                                    )
                                )
                            )
                        }
                    } else {
                        // Every other error opens the error list for statusId, passing the literal
                        // true and the view model's isAfterAction flag as route arguments. The
                        // flow is again popped inclusive up to the start destination.
                        navController.navigate(
                            route = BulkActionsDestination.ErrorList.createNavigationRoute(
                                errors.statusId,
                                true,
                                statusViewModel.isAfterAction
                            )
                        ) {
                            popUpTo(startDestination.route) {
                                inclusive = true
                            }
                        }
                    }
                },
                goBackAction = { activity.onMyAdsNavigation(context) },
                modifier = Modifier.fillMaxWidth()
            )
        }
        graphBuilder.composable(
            route = BulkActionsDestination.ErrorList.route,
            arguments = BulkActionsDestination.ErrorList.navArguments
        ) {
            BulkActionErrorListContent(activity, isToolbarAlwaysDark, toolbarTitle).invoke(this, it)
        }
        // This route declares only the my_ad_list_type argument, and its type is a
        // MyAdListTypeArgument built from the activity.
        graphBuilder.composable(
            route = BulkActionsDestination.ManageDelivery.route,
            arguments = listOf(navArgument("my_ad_list_type", MyAdListTypeArgument(activity)))
        ) {
            // ManageDelivery and the Filters route below receive the same filtersViewModel
            // instance, so any state it holds is shared by both screens.
            ManageDeliveryContent(filtersViewModel, scaffoldState, context, navController, startDestination).invoke(this, it)
        }
        graphBuilder.composable(
            route = BulkActionsDestination.Filters.route,
            arguments = BulkActionsDestination.Filters.navArguments
        ) {
            // Unlike the callable content objects, FiltersScreenContent is called directly with
            // the back stack entry.
            FiltersScreenContent(it, filtersViewModel, navController)
        }
    }
}
