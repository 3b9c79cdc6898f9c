/*
 * Builds the country-selection step of the business declaration flow. It reads a country code
 * returned by the country list step and shows the country screen. On continue, it stores the
 * chosen country in the activity's shared steps view model. Then it routes to the tax step when
 * the country has verification enabled, and otherwise straight to the form.
 */
package com.norravia.useraccounts.ui.steps

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norravia.useraccounts.ui.steps.country.BusinessDeclarationCountryScreen
import com.norravia.useraccounts.ui.steps.country.BusinessDeclarationCountryViewModel

internal class BusinessDeclarationCountryDestination(
    private val activity: BusinessDeclarationStepsActivity,
    private val onSkip: () -> Unit,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The country list destination writes this key into this entry's saved state before
        // popping back, so it is null until the user has picked from the list.
        val countryCode = entry.savedStateHandle.get<String>("SelectedCountryCode")
        val viewModel = hiltViewModel<BusinessDeclarationCountryViewModel>()
        // The key is not removed after reading, so the same code is passed to the view model on
        // every composition while it stays in the handle.
        countryCode?.let {
            viewModel.onCountryCodeChanged(it)
        }
        BusinessDeclarationCountryScreen(
            model = viewModel,
            stepNumber = activity.stepsCount - 2,
            stepCount = activity.stepsCount,
            onSkip = onSkip,
            onOpenCountryList = { countryCode ->
                with(BusinessDeclarationStepsDestination.CountryList) {
                    activity.navigateTo(
                        navController = navController,
                        destination = this,
                        args = createNavigationArgs(countryCode)
                    )
                }
            },
            onGoForward = { country ->
                // No country is selected before the list has loaded; continue then does nothing.
                country ?: return@BusinessDeclarationCountryScreen
                activity.stepsViewModel.country = country
                if (country.verificationEnabled) {
                    // Values passed in when the activity was started; as? String yields null when
                    // an extra is absent or not a String.
                    val initialCountryName =
                        activity.intent.getSerializableExtra("CountryName") as? String
                    val initialTaxNumber =
                        activity.intent.getSerializableExtra("TaxID") as? String

                    with(BusinessDeclarationStepsDestination.TaxDeclaration) {
                        activity.navigateTo(
                            navController = navController,
                            destination = this,
                            args = createNavigationArgs(
                                hasVat = country.hasVat,
                                emptyTaxIdAllowed = country.emptyTaxIdAllowed,
                                taxId = if (country.name == initialCountryName) {
                                    initialTaxNumber
                                } else {
                                    null
                                }
                            )
                        )
                    }
                } else {
                    // Countries without verification skip the tax step entirely.
                    activity.navigateTo(
                        navController = navController,
                        destination = BusinessDeclarationStepsDestination.Form,
                        args = activity.createFormDestinationArguments()
                    )
                }
            },
            tracker = activity.tracker
        )
    }
}
