/*
 * Declares suspend calls that send a fulfillment's personal details or chosen pick-up or drop-off
 * service point, each reporting success or failure through Result<Unit>.
 */
package com.norravia.delivery.returns.domain

import com.norravia.delivery.returns.data.model.fulfillment.PersonalDetails

interface FulfillmentRepository {
    suspend fun submitPersonalDetails(
        fulfillmentId: String,
        personalDetails: PersonalDetails,
    ): Result<Unit>

    suspend fun submitPickUpPoint(
        fulfillmentId: String,
        servicePointId: String,
    ): Result<Unit>

    suspend fun submitDropOffPoint(
        fulfillmentId: String,
        servicePointId: String,
    ): Result<Unit>
}
