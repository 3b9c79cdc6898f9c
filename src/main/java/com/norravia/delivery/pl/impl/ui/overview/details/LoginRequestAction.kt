/*
 * Starts the login screen through the activity's forced-login result launcher, so the activity
 * receives the login result.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import com.norravia.actions.Actions

internal class LoginRequestAction(
    private val activity: DeliveryDetailsActivity
) : () -> Unit {
    override fun invoke() = launchLogin()
    private fun launchLogin() {
        activity.forceLoginLauncher.launch(Actions.openLogin(activity))
    }
}
