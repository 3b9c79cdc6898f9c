/*
 * Passes contract-creation results to the fragment unchanged, null included. The fragment alone
 * decides how a Contract, a DeliveryContractError or a missing result is shown.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation

import com.norravia.delivery.pl.impl.domain.Either
import com.norravia.delivery.pl.impl.domain.models.Contract
import com.norravia.delivery.pl.impl.domain.usecases.v2.DeliveryContractError

internal class ContractCreationHandler(private val fragment: ConfirmOrderSummaryFragment) {
    suspend operator fun invoke(result: Either<DeliveryContractError, Contract>?) {
        fragment.handleContractCreation(result)
    }
}
