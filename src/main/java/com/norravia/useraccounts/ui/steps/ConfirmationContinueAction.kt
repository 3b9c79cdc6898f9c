/*
 * Moves forward from the confirmation step to the address declaration step, after first trimming
 * the back stack down to the country selection step.
 */
package com.norravia.useraccounts.ui.steps

import androidx.navigation.NavHostController

internal class ConfirmationContinueAction(
    private val navController: NavHostController,
    private val activity: BusinessDeclarationStepsActivity,
) : () -> Unit {

    override fun invoke() {
        // Pops the entries above CountrySelection and keeps it, or returns false without popping
        // if that route is not on the stack.
        val popped = navController.popBackStack(
            route = BusinessDeclarationStepsDestination.CountrySelection.route,
            inclusive = false,
        )
        if (popped) {
            activity.navigateTo(
                navController = navController,
                destination = BusinessDeclarationStepsDestination.AddressDeclaration,
            )
        } else {
            // With the route absent, only the current entry is popped before AddressDeclaration is
            // pushed.
            navController.popBackStack()
            activity.navigateTo(
                navController = navController,
                destination = BusinessDeclarationStepsDestination.AddressDeclaration,
            )
        }
    }
}
