/*
 * Builds the report feature's navigation: the form and details nested graphs plus a shared picker
 * destination. A single ReportNavigationActions, built from the NavController and the injected
 * encoder, is shared by both nested graphs, and the same encoder also goes to the picker. Back and
 * exit callbacks first try to pop the NavController's stack and call the host's callbacks only
 * when nothing was popped.
 */
package com.norravia.delivery.report.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.norravia.delivery.report.navigation.nestedGraphs.reportDetailsNestedGraph
import com.norravia.delivery.report.navigation.nestedGraphs.reportFormNestedGraph
import com.norravia.delivery.report.navigation.screens.picker
import com.norravia.delivery.report.navigation.serializers.PickerArgumentsEncoder
import com.norravia.delivery.report.pub.navigation.ReportNavigation
import javax.inject.Inject

class ReportNavigationImpl @Inject constructor(
    private val pickerArgumentsEncoder: PickerArgumentsEncoder
) : ReportNavigation {

    override fun NavGraphBuilder.reportNavGraph(
        navController: NavController,
        disputeId: String,
        onClickAd: (String) -> Unit,
        onContactUser: (String, String) -> Unit,
        onGoBack: () -> Unit,
        onGoToMyOrders: () -> Unit,
    ) {
        // Created anew on each reportNavGraph call, so it holds the NavController given to that
        // call.
        val navigationActions = ReportNavigationActions(navController, pickerArgumentsEncoder)

        // Pops back to the given route (inclusive); falls back to the orders screen if it isn't on the stack
        fun goToMyOrders(routeUpTill: String) {
            if (!navController.popBackStack(route = routeUpTill, inclusive = true)) {
                onGoToMyOrders()
            }
        }

        reportFormNestedGraph(
            disputeId = disputeId,
            navigationActions = navigationActions,
            onExitForm = {
                if (!navController.popBackStack()) {
                    // Reached only when popBackStack returned false, meaning nothing could be
                    // popped, so the host handles leaving.
                    onGoBack()
                }
            },
            onContactUser = onContactUser,
            onReportSubmitted = { goToMyOrders(routeUpTill = "reportForm/{disputeId}") },
        )
        reportDetailsNestedGraph(
            navigationActions = navigationActions,
            navController = navController,
            disputeId = disputeId,
            onClickAd = onClickAd,
            onContactUser = onContactUser,
            onGoBack = {
                if (!navController.popBackStack()) {
                    onGoBack()
                }
            },
            onGoToMyOrders = { goToMyOrders(routeUpTill = "report/{disputeId}") },
        )
        // Both picking and exiting pop one entry, returning to whichever screen opened the picker.
        picker(
            navController = navController,
            pickerArgumentsEncoder = pickerArgumentsEncoder,
            onPicked = { navController.popBackStack() },
            onExit = { navController.popBackStack() },
        )
    }
}
