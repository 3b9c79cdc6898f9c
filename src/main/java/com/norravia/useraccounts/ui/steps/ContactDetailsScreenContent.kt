/*
 * Composable content for the contact details destination: it shows the contact screen, and on
 * going forward it hands the email and phone to a ContactDetailsSubmitAction, which stores them
 * and advances to country selection.
 */
package com.norravia.useraccounts.ui.steps

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norravia.useraccounts.ui.steps.contact.BusinessDeclarationContactDetailsScreen

internal class ContactDetailsScreenContent(
    private val onSkip: () -> Unit,
    private val activity: BusinessDeclarationStepsActivity,
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Skip passes through unchanged, and the tracker comes from the activity.
        BusinessDeclarationContactDetailsScreen(
            onGoForward = ContactDetailsSubmitAction(
                activity = activity,
                navController = navController,
            ),
            onSkip = onSkip,
            tracker = activity.tracker,
        )
    }
}
