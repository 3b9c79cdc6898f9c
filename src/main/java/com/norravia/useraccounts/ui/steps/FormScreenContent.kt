/*
 * Composable content for the form destination, which renders the declaration form. The skip and
 * result callbacks pass through unchanged, and the tracker comes from the activity.
 */
package com.norravia.useraccounts.ui.steps

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.norravia.useraccounts.ui.steps.form.BusinessDeclarationFormScreen
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResult

internal class FormScreenContent(
    private val activity: BusinessDeclarationStepsActivity,
    private val onSkip: () -> Unit,
    private val onShowResult: (BusinessDeclarationResult) -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Both stepNumber and stepCount take activity.stepsCount, so the form shows as the final
        // step, for example 4 of 4.
        BusinessDeclarationFormScreen(
            stepNumber = activity.stepsCount,
            stepCount = activity.stepsCount,
            onSkip = onSkip,
            onShowResult = onShowResult,
            tracker = activity.tracker,
        )
    }
}
