package com.norravia.delivery.pl.impl.ui.overview.details

import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.sellerconfirmation.pub.SellerConfirmationLauncher

/**
 * The receiver must implement SellerConfirmationLauncher, or the cast throws ClassCastException.
 */
internal suspend fun DeliveryDetailsActivity.launchAcceptedSellerConfirmation(
    transaction: Transaction,
) {
    (this as SellerConfirmationLauncher).launchSellerConfirmation(
        this,
        transaction,
    )
}
