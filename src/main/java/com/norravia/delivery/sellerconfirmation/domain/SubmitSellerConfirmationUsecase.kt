/*
 * Sends the seller confirmation for one order through the order API.
 */
package com.norravia.delivery.sellerconfirmation.domain

import com.norravia.delivery.sectionflow.SubmitResponse
import com.norravia.delivery.sellerconfirmation.api.SellerConfirmationOrderApi

import javax.inject.Inject

class SubmitSellerConfirmationUsecase @Inject constructor(
	private val orderApi: SellerConfirmationOrderApi
) {
	/**
	 * Exceptions thrown by the API call come back as Result.failure instead of being thrown to the
	 * caller.
	 */
	suspend operator fun invoke(orderId: String): Result<SubmitResponse<Unit>> = runCatching {
		orderApi.submitSellerConfirmation(orderId)
	}
}
