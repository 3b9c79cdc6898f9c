/*
 * Registers the contact-CS destination on a navigation graph, using a route that carries a
 * disputeId string segment and passing the back and reply-sent callbacks to the screen unchanged.
 */
package com.norravia.delivery.report.navigation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norravia.delivery.report.ui.contactCs.ContactCsScreen

internal fun NavGraphBuilder.contactCsScreen(
    onClickBack: () -> Unit,
    onReplySent: (ReplySuccessArgs) -> Unit
) {
    // disputeId is declared as a non-null string path argument, but this block never reads it or
    // passes it to ContactCsScreen.
    composable(
        route = "contactCs/{disputeId}",
        arguments = (listOf(
            navArgument(name = "disputeId") {
                type = NavType.StringType
            }
        ))) {
        ContactCsScreen(
            onClickBack = onClickBack,
            onReplySent = onReplySent
        )
    }
}
