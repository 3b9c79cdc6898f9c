/*
 * Shows the outcome of the declaration flow by navigating to the Result destination, and can be
 * passed anywhere a callback taking a result is expected. It marks the activity's result as OK for
 * every outcome, and for two specific outcomes it first removes the current entry.
 */
package com.norravia.useraccounts.ui.steps

import android.app.Activity
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.navigation.NavHostController
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResult
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResult.TIN_DOES_NOT_EXIST
import com.norravia.useraccounts.ui.steps.result.BusinessDeclarationResult.VAT_DOES_NOT_EXIST

@OptIn(ExperimentalAnimationApi::class)
internal class ShowResultAction(
    private val navController: NavHostController,
    private val activity: BusinessDeclarationStepsActivity
) : (BusinessDeclarationResult) -> Unit {

    override fun invoke(result: BusinessDeclarationResult) {
        // Every other outcome leaves the current entry on the back stack under Result.
        if (result == TIN_DOES_NOT_EXIST || result == VAT_DOES_NOT_EXIST) {
            // Drop the current screen before showing the result
            navController.popBackStack()
        }
        // RESULT_OK is set even for failure outcomes, before the navigation happens.
        activity.setResult(Activity.RESULT_OK)
        BusinessDeclarationStepsDestination.Result.apply {
            activity.navigateTo(navController, this, createNavigationArgs(result = result))
        }
    }
}
