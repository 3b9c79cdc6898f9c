/*
 * Callable that moves from the address step to the business-data acknowledgement step, passing the
 * arguments that destination builds for itself through the activity's navigateTo helper.
 */
package com.norravia.useraccounts.ui.steps

import androidx.navigation.NavHostController

internal class AddressAcknowledgeAction(
    private val activity: BusinessDeclarationStepsActivity,
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        activity.navigateTo(
            navController = navController,
            destination = BusinessDeclarationStepsDestination.AcknowledgeBusinessData,
            args = BusinessDeclarationStepsDestination.AcknowledgeBusinessData.createNavigationArgs()
        )
    }
}
