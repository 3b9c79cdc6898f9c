/*
 * Shows the country list and returns the picked country code to the step below it, through that
 * entry's saved state.
 */
package com.norravia.useraccounts.ui.steps

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norravia.useraccounts.ui.steps.country.list.CountryListScreen

internal class BusinessDeclarationCountryListDestination(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        CountryListScreen(
            onCountryCodeSelected = { selectedCountry ->
                // Hand the picked country code back to the previous step
                navController.previousBackStackEntry?.savedStateHandle?.set("SelectedCountryCode", selectedCountry)
                navController.popBackStack()
            }
        )
    }
}
