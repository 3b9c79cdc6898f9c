/*
 * Ends the declaration flow, then opens the user profile screen through the intent that Actions
 * builds.
 */
package com.norravia.useraccounts.ui.steps

import com.norravia.actions.Actions

internal class ResultProfileAction(private val activity: BusinessDeclarationStepsActivity) :
    () -> Unit {
    override fun invoke() {
        activity.finish()
        activity.startActivity(Actions.userProfileOpen(activity))
    }
}
