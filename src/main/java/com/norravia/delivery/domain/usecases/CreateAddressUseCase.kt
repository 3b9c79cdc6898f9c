/*
 * Creates an address through the API with retries. The returned body is wrapped in Success, and
 * any thrown exception is wrapped in Failure, for the UseCase base class.
 */
package com.norravia.delivery.domain.usecases

import com.norravia.delivery.data.remote.DeliveryApi
import com.norravia.delivery.domain.Failure
import com.norravia.delivery.domain.Result
import com.norravia.delivery.domain.Success
import com.norravia.delivery.domain.UseCase
import com.norravia.delivery.domain.models.Address
import com.norravia.delivery.extensions.bodyOrThrow
import com.norravia.delivery.extensions.executeWithRetry

internal class CreateAddressUseCase(private val api: DeliveryApi) : UseCase<Address, Address>() {
    override suspend fun run(params: Address): Result<Address> {
        return try {
            val response = api.createAddress(params)
            val data = response.executeWithRetry().bodyOrThrow()
            Success(data)
        } catch (e: Exception) {
            // The exception is passed on unclassified, so callers must inspect it themselves.
            Failure(e)
        }
    }
}
