/*
 * Casts the details activity to a seller-confirmation launcher and, with the launcher in scope,
 * starts seller confirmation for the given transaction.
 */
package com.norravia.delivery.pl.impl.ui.overview.details

import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.utils.PlSellerConfirmationLauncher

/**
 * The receiver must implement PlSellerConfirmationLauncher, or the cast throws ClassCastException.
 */
internal suspend fun DeliveryDetailsActivity.launchAcceptedSellerConfirmation(
    transaction: Transaction,
) {
    with(this as PlSellerConfirmationLauncher) {
        // The labelled receiver is the activity itself, named explicitly inside the with block.
        this@launchAcceptedSellerConfirmation.launchSellerConfirmation(transaction)
    }
}
