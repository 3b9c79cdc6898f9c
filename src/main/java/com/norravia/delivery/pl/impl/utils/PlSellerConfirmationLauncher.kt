/*
 * Adapts a legacy seller-confirmation launcher to the unified one: the contract is fixed to
 * SellerConfirmationContract, and each Transaction is turned into a SellerConfirmationInput.
 */
package com.norravia.delivery.pl.impl.utils

import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.ui.seller.confirmation.SellerConfirmationContract
import com.norravia.delivery.sellerconfirmation.pub.SellerConfirmationInput
import com.norravia.delivery.sellerconfirmation.pub.SellerConfirmationLauncher

interface PlSellerConfirmationLauncher : SellerConfirmationLauncher<Transaction, SellerConfirmationContract> {
    override val legacyContract: SellerConfirmationContract
        get() = SellerConfirmationContract

    /**
     * The ad id is narrowed to Int for the unified input, and the transaction's own id becomes the
     * flow id.
     */
    override fun mapLegacyInputIntoUnified(legacyInput: Transaction): SellerConfirmationInput {
        return SellerConfirmationInput(
            adId = legacyInput.ad.id.toInt(),
            flowId = legacyInput.id
        )
    }
}
