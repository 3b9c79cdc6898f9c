/*
 * Wraps each FulfillmentApi call in a Result, so callers get failures as values rather than thrown
 * exceptions. The drop-off and pick-up submissions wrap the service point id in a
 * ServicePointValue and return the outcome directly. A failed personal details submission gets one
 * more step: its HTTP error body is decoded as a PersonalDetailsValidation and, when that works,
 * turned into a DataValidationException. The class keeps no state beyond the injected API.
 */
package com.norravia.delivery.returns.data.repository

import com.norravia.common.extensions.getHttpErrorBody
import com.norravia.delivery.returns.data.returnJson
import com.norravia.delivery.returns.data.model.DataValidationError
import com.norravia.delivery.returns.data.model.NetworkResponse
import com.norravia.delivery.returns.data.model.ServicePointValue
import com.norravia.delivery.returns.data.model.fulfillment.PersonalDetails
import com.norravia.delivery.returns.data.model.fulfillment.PersonalDetailsFormField
import com.norravia.delivery.returns.data.model.fulfillment.PersonalDetailsValidation
import com.norravia.delivery.returns.data.remote.FulfillmentApi
import com.norravia.delivery.returns.domain.FulfillmentRepository
import com.norravia.delivery.returns.domain.exception.ChunkValidationError
import com.norravia.delivery.returns.domain.exception.DataValidationException
import javax.inject.Inject

internal class FulfillmentRepositoryImpl @Inject constructor(
    private val fulfillmentApi: FulfillmentApi,
) : FulfillmentRepository {
    override suspend fun submitDropOffPoint(
        fulfillmentId: String,
        servicePointId: String,
    ): Result<Unit> {
        return runCatching {
            fulfillmentApi.submitDropOffPoint(
                fulfillmentId = fulfillmentId,
                servicePoint = ServicePointValue(servicePointId),
            )
            // Returning Unit drops whatever the API call returns, so callers see only success or
            // the caught exception.
            Unit
        }
    }

    override suspend fun submitPickUpPoint(
        fulfillmentId: String,
        servicePointId: String,
    ): Result<Unit> {
        return runCatching {
            fulfillmentApi.submitPickUpPoint(
                fulfillmentId = fulfillmentId,
                servicePoint = ServicePointValue(servicePointId),
            )
            Unit
        }
    }

    override suspend fun submitPersonalDetails(fulfillmentId: String, personalDetails: PersonalDetails): Result<Unit> {
        // On success exceptionOrNull is null, so the validation lookup yields nothing and this
        // result is returned unchanged.
        val result = runCatching {
            fulfillmentApi.submitPersonalDetails(fulfillmentId, personalDetails)
            Unit
        }

        // Validation errors in the HTTP error body replace the raw failure
        return getPersonalDetailsValidationError(result.exceptionOrNull())
            .getOrNull()
            ?.let {
                // Keeps only the first error listed for each field, e.g. two messages for one
                // field become one.
                val error: Map<PersonalDetailsFormField, DataValidationError> = it.errors
                    .mapValues { entry -> entry.value.first() }
                // Wraps the field errors as a single chunk error in a one-element set.
                val exception = setOf(ChunkValidationError.PersonalDetails(error))
                    .let(::DataValidationException)

                Result.failure(exception)
            }
            ?: result
    }

    /**
     * Yields success(null) for a null throwable, a missing body or null data; a decode failure
     * becomes a failure, which the caller's getOrNull turns into null so the raw result is kept.
     */
    private fun getPersonalDetailsValidationError(throwable: Throwable?): Result<PersonalDetailsValidation?> {
        return runCatching {
            throwable?.getHttpErrorBody()
                ?.let { returnJson.decodeFromString<NetworkResponse<PersonalDetailsValidation>>(it).data }
        }
    }
}
