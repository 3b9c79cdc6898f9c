/*
 * Public contract for adding the report flow to a host graph: the host supplies its NavController,
 * the dispute id, and callbacks for ads, contacting users, going back and reaching orders.
 */
package com.norravia.delivery.report.pub.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

interface ReportNavigation {

    fun NavGraphBuilder.reportNavGraph(
        navController: NavController,
        disputeId: String,
        onClickAd: (String) -> Unit,
        onContactUser: (String, String) -> Unit,
        onGoBack: () -> Unit,
        onGoToMyOrders: () -> Unit,
    )
}
