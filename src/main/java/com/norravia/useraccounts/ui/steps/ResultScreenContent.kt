/*
 * Composable content for the result destination, where each callback gets its own small action.
 * Close finishes the activity, editing the TIN pops back one entry, and going to the profile
 * finishes the flow and opens the profile.
 */
package com.norravia.useraccounts.ui.steps

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResultScreen

internal class ResultScreenContent(
    private val activity: BusinessDeclarationStepsActivity,
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        BusinessDeclarationResultScreen(
            onClose = ResultFinishAction(activity),
            onEditTin = ResultBackAction(navController),
            onGoToProfile = ResultProfileAction(activity),
            tracker = activity.tracker,
        )
    }
}
