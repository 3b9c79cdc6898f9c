/*
 * Wires the delivery report flow into a host navigation graph by registering the report form
 * graph, the report details graph and the picker destination on one NavGraphBuilder. All three use
 * the same NavController, and both nested graphs share one ReportNavigationActions.
 */
package com.norravia.delivery.report.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.norravia.delivery.report.navigation.nestedGraphs.reportDetailsNestedGraph
import com.norravia.delivery.report.navigation.nestedGraphs.reportFormNestedGraph
import com.norravia.delivery.report.navigation.screens.picker
import com.norravia.delivery.report.navigation.serializers.PickerArgumentsEncoder
import javax.inject.Inject

const val REPORT_DETAILS_ROOT_ROUTE = "delivery/report/{disputeId}"
const val REPORT_FORM_ROOT_ROUTE = "delivery/report/create/{disputeId}"

class ReportNavigation @Inject constructor(
    private val pickerArgumentsEncoder: PickerArgumentsEncoder,
) {
    fun navGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavController,
        disputeId: String,
        onClickAd: (String) -> Unit,
        onContactUser: (String, String) -> Unit,
        onGoBack: () -> Unit,
        onGoToMyOrders: (String?) -> Unit,
    ) {
        // One actions instance is shared by both nested graphs, so they navigate through the same
        // controller and the same picker encoder.
        val navigationActions = ReportNavigationActions(navController, pickerArgumentsEncoder)
        navGraphBuilder.reportFormNestedGraph(
            disputeId,
            navigationActions,
            onClickBack = {
                if (!navController.popBackStack()) {
                    onGoBack()
                }
            },
            onContactUser = onContactUser,
            onGoToMyOrders = { onGoToMyOrders(null) },
        )
        navGraphBuilder.reportDetailsNestedGraph(
            navigationActions,
            navController,
            disputeId,
            onClickAd = onClickAd,
            onContactUser = onContactUser,
            onClickBack = {
                if (!navController.popBackStack()) {
                    onGoBack()
                }
            },
            onGoToMyOrders = onGoToMyOrders,
        )
        // Choosing an option and pressing back both just pop the picker, returning to whichever
        // screen opened it.
        navGraphBuilder.picker(
            navController,
            pickerArgumentsEncoder,
            onClickOption = { navController.popBackStack() },
            onClickBack = { navController.popBackStack() },
        )
    }
}
