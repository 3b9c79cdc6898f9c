/*
 * Closes the whole declaration flow by finishing its hosting activity.
 */
package com.norravia.useraccounts.ui.steps

internal class ResultFinishAction(private val activity: BusinessDeclarationStepsActivity) :
    () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
