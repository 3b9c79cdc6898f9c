/*
 * Composable content for the address step's navigation destination: it renders the address screen
 * and wires up its callbacks. Going to confirmation gets a fresh AddressAcknowledgeAction built
 * from the held activity and nav controller, while the result and skip callbacks pass through from
 * the constructor unchanged.
 */
package com.norravia.useraccounts.ui.steps

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norravia.useraccounts.ui.steps.address.BusinessDeclarationAddressScreen
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResult

internal class AddressScreenContent(
    private val onShowResult: (BusinessDeclarationResult) -> Unit,
    private val onSkip: () -> Unit,
    private val activity: BusinessDeclarationStepsActivity,
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The animated scope and back stack entry go unused, and the screen takes its tracker from
        // the activity.
        BusinessDeclarationAddressScreen(
            onGoToConfirmation = AddressAcknowledgeAction(
                activity = activity,
                navController = navController,
            ),
            onGoToResult = onShowResult,
            onSkip = onSkip,
            tracker = activity.tracker,
        )
    }
}
