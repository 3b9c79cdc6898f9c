package com.norravia.delivery.report.navigation.nestedGraphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.norravia.delivery.report.navigation.ReportNavigationActions
import com.norravia.delivery.report.navigation.screens.reportForm
import com.norravia.delivery.report.navigation.screens.reportSuccess

/**
 * Nested graph for creating a report, entered by "delivery/report/create/{disputeId}" and separate
 * from the details graph.
 */
fun NavGraphBuilder.reportFormNestedGraph(
    disputeId: String,
    navigationActions: ReportNavigationActions,
    onClickBack: () -> Unit,
    onContactUser: (email: String, otherUserEmail: String?) -> Unit,
    onGoToMyOrders: () -> Unit,
) = navigation(
    route = "delivery/report/create/{disputeId}",
    startDestination = "reportForm/{disputeId}",
) {

    reportForm(disputeId,
        onGoToReportFormSuccess = {
            navigationActions.navigateToReportSuccess(it)
        },
        onClickBackS = onClickBack,
        onGoToReportFormSelector = { title, list, selectedReason ->
            navigationActions.navigateToPicker(
                title = title,
                rejectionReasons = list,
                selectedReason = selectedReason
            )
        })

    reportSuccess(onContactUser = onContactUser, onGoToMyOrders = onGoToMyOrders)

}
