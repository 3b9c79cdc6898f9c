/*
 * Adds the report details destination, keyed by a disputeId path argument. Each user action from
 * ReportDetailsScreen goes straight to the caller's matching callback. The one exception is the
 * chat action, which is adapted to fit onContactUser's signature.
 */
package com.norravia.delivery.report.navigation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norravia.delivery.report.domain.model.Attachment
import com.norravia.delivery.report.ui.details.ReportDetailsScreen

internal fun NavGraphBuilder.reportDetailsScreen(
    disputeId: String,
    onClickAd: (adId: String) -> Unit,
    onContactUser: (adId: String, buyerId: String) -> Unit,
    onClickBack: () -> Unit,
    onClickContactOlx: (orderId: String) -> Unit,
    onClickAttachment: (attachments: List<Attachment>, selectedAttachmentIndex: Int) -> Unit,
    onReturnAccepted: (ReturnAcceptedArgs) -> Unit,
    onReturnRejected: (reportId: String) -> Unit,
    onGiveUpPayout: (GiveUpPayoutArgs) -> Unit,
    onCancelReport: (CancelReportSuccessArgs) -> Unit
) {
    composable(
        "report/{disputeId}",
        arguments = listOf(navArgument("disputeId") {
            // The caller's disputeId is the fallback used when navigation supplies no value for
            // this argument.
            defaultValue = disputeId
            type = NavType.StringType
        })) {
        ReportDetailsScreen(
            onClickAttachment = onClickAttachment,
            onClickBack = onClickBack,
            onClickAd = onClickAd,
            onClickStartChat = { adDetails ->
                onContactUser(adDetails.id, adDetails.buyerId)
            },
            onClickContactOlx = onClickContactOlx,
            onReturnAccepted = onReturnAccepted,
            onReturnRejected = onReturnRejected,
            onGiveUpPayout = onGiveUpPayout,
            onCancelReport = onCancelReport
        )
    }
}
