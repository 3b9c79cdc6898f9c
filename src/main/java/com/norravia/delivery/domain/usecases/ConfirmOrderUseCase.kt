/*
 * Submits a contract through the API with retries and returns an Either. Success holds the
 * returned contract body. Failure holds a ContractFailure chosen by inspecting the HTTP error
 * body.
 */
package com.norravia.delivery.domain.usecases

import com.norravia.delivery.data.remote.DeliveryApi
import com.norravia.delivery.domain.Either
import com.norravia.delivery.domain.models.Contract
import com.norravia.delivery.domain.usecases.v2.ContractFailure
import com.norravia.delivery.extensions.bodyOrThrow
import com.norravia.delivery.extensions.executeWithRetry
import retrofit2.HttpException

internal class ConfirmOrderUseCase(private val api: DeliveryApi) {

    /**
     * Both sides are lowercased, so any casing of sellerIban in the error text counts as a match.
     */
    private fun String.containsSellerIban(): Boolean {
        return toLowerCase().contains("sellerIban".toLowerCase())
    }

    suspend fun run(contract: Contract): Either<ContractFailure, Contract> {
        return try {
            Either.Success(
                api.createContract(contract)
                    .executeWithRetry()
                    .bodyOrThrow()
            )
        } catch (e: Exception) {
            when (e) {
                is HttpException -> {
                    // If the response or its error body is null, this stays null and the result
                    // falls to GenericError.
                    val errorBody = e.response()?.errorBody()?.string()

                    // `== true` treats a null body as no match.
                    if (errorBody?.containsSellerIban() == true) {
                        Either.Failure(ContractFailure.IbanRequired)
                    } else {
                        Either.Failure(ContractFailure.GenericError)
                    }
                }

                else -> {
                    Either.Failure(ContractFailure.GenericError)
                }
            }
        }
    }
}
