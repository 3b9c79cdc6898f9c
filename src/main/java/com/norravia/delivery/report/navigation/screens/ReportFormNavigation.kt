/*
 * Registers the report form destination and forwards the caller's callbacks to ReportFormRoute. It
 * also passes whatever String this back-stack entry's saved state holds under "PICKER_RESULT_KEY",
 * or null when nothing is stored there.
 */
package com.norravia.delivery.report.navigation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norravia.delivery.report.ui.form.ReportFormRoute

internal fun NavGraphBuilder.reportForm(
    orderId: String,
    onSuccess: (ReportSuccessArgs) -> Unit,
    onClickBack: () -> Unit,
    onClickSelectIssue: (orderId: String, selectedIssues: Map<String, String>, currentIssue: String?) -> Unit,
) = composable("reportForm/{disputeId}", arguments = listOf(navArgument("disputeId") {
    // orderId fills the disputeId argument when none is supplied.
    defaultValue = orderId
    type = NavType.StringType
})) { entry ->
    ReportFormRoute(
        onClickBack = onClickBack,
        onSuccess = onSuccess,
        onClickSelectIssue = onClickSelectIssue,
        pickerResult = entry.savedStateHandle.get<String?>("PICKER_RESULT_KEY")
    )
}
