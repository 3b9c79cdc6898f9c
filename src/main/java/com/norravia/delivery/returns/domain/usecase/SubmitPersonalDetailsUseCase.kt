/*
 * Submits a fulfillment's personal details through the repository after trimming the email,
 * returning the repository's Result unchanged.
 */
package com.norravia.delivery.returns.domain.usecase

import com.norravia.delivery.returns.data.model.fulfillment.PersonalDetails
import com.norravia.delivery.returns.domain.FulfillmentRepository
import javax.inject.Inject

class SubmitPersonalDetailsUseCase @Inject constructor(
    private val fulfillmentRepository: FulfillmentRepository
) {

    suspend operator fun invoke(
        fulfillmentId: String,
        personalDetails: PersonalDetails
    ): Result<Unit> {
        // Trims only the email, on a copy; null stays null.
        val validated = personalDetails.copy(email = personalDetails.email?.trim())

        return fulfillmentRepository.submitPersonalDetails(fulfillmentId, validated)
    }
}
