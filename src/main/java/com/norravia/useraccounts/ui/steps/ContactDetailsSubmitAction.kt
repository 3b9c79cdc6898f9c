/*
 * Stores the entered email and phone on the activity's steps view model before navigating to
 * country selection, so both values are set by the time that step opens.
 */
package com.norravia.useraccounts.ui.steps

import androidx.navigation.NavHostController

internal class ContactDetailsSubmitAction(
    private val activity: BusinessDeclarationStepsActivity,
    private val navController: NavHostController,
) : (String, String) -> Unit {

    override fun invoke(email: String, phone: String) {
        activity.stepsViewModel.apply {
            this.email = email
            this.phone = phone
        }
        activity.navigateTo(
            navController = navController,
            destination = BusinessDeclarationStepsDestination.CountrySelection,
        )
    }
}
