/*
 * On a status change, reloads the transaction and flags the activity. The string argument is
 * ignored.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

internal class StatusChangedAction(
    private val activity: DeliveryDetailsActivity
) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.viewModel.loadTransaction()
        activity.statusChanged = true
    }
}
