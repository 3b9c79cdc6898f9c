/*
 * Submits personal details for a fulfillment through the repository and returns whatever that
 * repository call returns.
 */
package com.norravia.delivery.returns.personaldetails.domain

import com.norravia.delivery.returns.domain.FulfillmentRepository
import com.norravia.delivery.returns.model.fulfillment.PersonalDetails
import javax.inject.Inject

class SubmitPersonalDetailsUseCase @Inject constructor(
    private val fulfillmentRepository: FulfillmentRepository,
) {

    // Submits the details with surrounding whitespace removed from the e-mail.
    suspend operator fun invoke(
        fulfillmentId: String,
        personalDetails: PersonalDetails,
    ) = fulfillmentRepository.submitPersonalDetails(fulfillmentId, personalDetails.copy(
        email = personalDetails.email?.trim()
    ))
}
