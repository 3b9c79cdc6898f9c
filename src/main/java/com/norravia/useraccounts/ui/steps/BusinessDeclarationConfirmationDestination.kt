/*
 * Shows the confirmation step by handing the navigation controller, the skip callback and the
 * result callback to the activity's ConfirmationScreen composable, which then owns what happens
 * after confirmation.
 */
package com.norravia.useraccounts.ui.steps

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResult

internal class BusinessDeclarationConfirmationDestination(
    private val activity: BusinessDeclarationStepsActivity,
    private val navController: NavHostController,
    private val onSkip: () -> Unit,
    private val onShowResult: (BusinessDeclarationResult) -> Unit
) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        activity.ConfirmationScreen(navController, onSkip, onShowResult)
    }
}
