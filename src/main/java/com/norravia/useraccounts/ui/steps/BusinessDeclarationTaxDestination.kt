/*
 * Builds the tax-number step, which is the last counted step. It stores the entered tax number in
 * the shared steps view model. A missing number sends the user to the form. Otherwise it collects
 * the tax ID, contact data and country code from the view model and navigates to the business data
 * submission step.
 */
package com.norravia.useraccounts.ui.steps

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norravia.useraccounts.ui.steps.tax.BusinessDeclarationTaxScreen

internal class BusinessDeclarationTaxDestination(
    private val activity: BusinessDeclarationStepsActivity,
    private val onSkip: () -> Unit,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        BusinessDeclarationTaxScreen(
            stepNumber = activity.stepsCount - 1,
            stepCount = activity.stepsCount,
            onGoForward = { taxNumber ->
                activity.stepsViewModel.taxNumber = taxNumber

                if (taxNumber == null) {
                    activity.navigateTo(
                        navController = navController,
                        destination = BusinessDeclarationStepsDestination.Form,
                        args = activity.createFormDestinationArguments()
                    )
                } else {
                    with(BusinessDeclarationStepsDestination.SubmitBusinessData) {
                        activity.navigateTo(
                            navController = navController,
                            destination = this,
                            args = createNavigationArgs(
                                taxId = requireNotNull(activity.stepsViewModel.taxNumber),
                                email = activity.stepsViewModel.email,
                                phone = activity.stepsViewModel.phone,
                                countryCode = requireNotNull(activity.stepsViewModel.country?.code)
                            )
                        )
                    }
                }
            },
            onSkip = onSkip,
            tracker = activity.tracker
        )
    }
}
