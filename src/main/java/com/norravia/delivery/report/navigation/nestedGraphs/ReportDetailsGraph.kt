/*
 * Builds a nested navigation graph, routed "delivery/report/{disputeId}", that opens on the report
 * details screen and also holds the gallery, customer-service contact and result screens. The
 * details screen's callbacks lead to the other destinations through ReportNavigationActions.
 * Return-accepted, give-up-payout and cancel-report navigate to their success screens while
 * popping the whole nested graph inclusively, so pressing back cannot reopen the finished report.
 * The gallery and contact screens leave by popping navController, and the result screens hand
 * control to the caller's onGoToMyOrders.
 */
package com.norravia.delivery.report.navigation.nestedGraphs

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.norravia.delivery.report.navigation.ReportNavigationActions
import com.norravia.delivery.report.navigation.screens.cancelReportSuccess
import com.norravia.delivery.report.navigation.screens.contactCsScreen
import com.norravia.delivery.report.navigation.screens.galleryScreen
import com.norravia.delivery.report.navigation.screens.giveUpPayoutSuccess
import com.norravia.delivery.report.navigation.screens.replySuccessScreen
import com.norravia.delivery.report.navigation.screens.reportDetailsScreen
import com.norravia.delivery.report.navigation.screens.returnAccepted

fun NavGraphBuilder.reportDetailsNestedGraph(
    navigationActions: ReportNavigationActions,
    navController: NavController,
    disputeId: String,
    onClickAd: (String) -> Unit,
    onContactUser: (String, String) -> Unit,
    onClickBack: () -> Unit,
    onGoToMyOrders: (String?) -> Unit,
) = navigation(
    route = "delivery/report/{disputeId}",
    startDestination = "report/{disputeId}",
) {

    // The first six arguments are positional, so their order must match reportDetailsScreen's
    // parameters. The details screen takes disputeId from this function's parameter, not from the
    // route template.
    reportDetailsScreen(disputeId, onClickAd, onContactUser, onClickBack, navigationActions::navigateToContactCs, navigationActions::navigateToGalleryScreen,
        onReturnAccepted = {
            navigationActions.navigateToReturnAccepted(
                args = it,
                navOptionsBuilder = {
                    // Remove the whole report details graph from the back stack
                    popUpTo ("delivery/report/{disputeId}") {
                        inclusive = true
                    }
                })
        },
        onReturnRejected = navigationActions::navigateToContactCs,
        onGiveUpPayout = {
            navigationActions.navigateToGiveUpPayoutSuccess(
                args = it, navOptionsBuilder = {
                    popUpTo("delivery/report/{disputeId}") {
                        inclusive = true
                    }
                })
        },
        onCancelReport = {
            navigationActions.navigateToCancelReportSuccess(
                args = it, navOptionsBuilder = {
                    popUpTo("delivery/report/{disputeId}") {
                        inclusive = true
                    }
                })
        },
    )

    // Popping returns to whichever destination pushed the gallery, normally the details screen.
    galleryScreen(onClickBack = { navController.popBackStack() })

    // The reply-success screen is pushed on top of the contact screen without popping anything.
    contactCsScreen(onClickBack = { navController.popBackStack() }, onReplySent = {
        navigationActions.navigateToReplySuccess(it)
    })

    // These three result screens call onGoToMyOrders with null, so they send no message to the
    // caller.
    replySuccessScreen(onClickGoToMyOrders = { onGoToMyOrders(null) })

    returnAccepted(onGoToMyOrders = { onGoToMyOrders(null) })

    giveUpPayoutSuccess(onGoToMyOrders = { onGoToMyOrders(null) })
    // onGoToMyOrders is passed straight through, so the cancel screen's message reaches the caller.
    cancelReportSuccess(onGoToMyOrders = onGoToMyOrders)

}
