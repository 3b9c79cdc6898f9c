/*
 * Returns from the result screen by popping one entry off the back stack.
 */
package com.norravia.useraccounts.ui.steps

import androidx.navigation.NavHostController

internal class ResultBackAction(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
