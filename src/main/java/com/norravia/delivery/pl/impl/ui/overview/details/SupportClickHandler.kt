/*
 * Forwards support clicks to the activity. The constructor accepts any object, but invoke throws
 * ClassCastException unless it is a DeliveryDetailsActivity.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import com.norravia.delivery.pl.impl.domain.models.Transaction

internal class SupportClickHandler(
    private val activity: Any
) : (Transaction) -> Unit {
    override fun invoke(transaction: Transaction) {
        (activity as DeliveryDetailsActivity).onSupportClicked(transaction)
    }
}
