/*
 * Adapts the activity's contract-creation handler into a function object, passing each Either
 * result, either a ContractFailure or a created Contract, straight through unchanged.
 */
package com.norravia.delivery.ui.seller.confirmation

import com.norravia.delivery.domain.Either
import com.norravia.delivery.domain.models.Contract
import com.norravia.delivery.domain.usecases.v2.ContractFailure

internal class HandleContractCreationFunction(private val activity: ConfirmOrderActivity) :
    Function1<Either<ContractFailure, Contract>, Unit> {
    override fun invoke(value: Either<ContractFailure, Contract>) =
        activity.handleContractCreation(value)
}
