/*
 * Builds the nested graph for creating a report, routed "delivery/report/create/{disputeId}",
 * which opens on the report form. A submitted form pushes the success screen with the form's
 * result. Choosing an issue calls navigateToPicker with the title, the option list and the
 * currently selected reason.
 */
package com.norravia.delivery.report.navigation.nestedGraphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.norravia.delivery.report.navigation.ReportNavigationActions
import com.norravia.delivery.report.navigation.screens.reportForm
import com.norravia.delivery.report.navigation.screens.reportSuccess

fun NavGraphBuilder.reportFormNestedGraph(
    disputeId: String,
    navigationActions: ReportNavigationActions,
    onClickBack: () -> Unit,
    onContactUser: (adId: String, buyerId: String) -> Unit,
    onGoToMyOrders: () -> Unit,
) = navigation(
    route = "delivery/report/create/{disputeId}",
    startDestination = "reportForm/{disputeId}",
) {

    // The form takes disputeId from this function's parameter rather than from the route argument.
    reportForm(disputeId,
        onSuccess = {
            navigationActions.navigateToReportSuccess(it)
        },
        onClickBack = onClickBack,
        onClickSelectIssue = { title, list, selectedReason ->
            navigationActions.navigateToPicker(
                title = title,
                options = list,
                selectedOption = selectedReason
            )
        })

    // Both callbacks go straight to the caller. Nothing is popped on success, so the form remains
    // below this screen on the back stack.
    reportSuccess(onContactUser = onContactUser, onGoToMyOrders = onGoToMyOrders)

}
