package com.norravia.useraccounts.ui.steps

import androidx.navigation.NavHostController

/**
 * Back action for the confirmation step, returning the user to country selection.
 */
internal class ConfirmationBackAction(
    private val navController: NavHostController,
    private val activity: BusinessDeclarationStepsActivity,
) : () -> Unit {

    override fun invoke() {
        // Go back to country selection, opening it anew if it is not on the back stack
        val popped = navController.popBackStack(
            route = BusinessDeclarationStepsDestination.CountrySelection.route,
            inclusive = false,
        )
        // popBackStack returns false when country selection is not on the stack; the current entry
        // is dropped before country selection is pushed.
        if (!popped) {
            navController.popBackStack()
            activity.navigateTo(
                navController = navController,
                destination = BusinessDeclarationStepsDestination.CountrySelection,
            )
        }
    }
}
