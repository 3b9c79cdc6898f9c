/*
 * Reads and submits the donation step of a purchase order; the parameter named donationId fills
 * the {id} slot after purchase-order, and the submit posts back the same DonationDTO shape the GET
 * returns.
 */
package com.norravia.delivery.checkout.inputpage.api

import com.norravia.delivery.checkout.inputpage.api.models.response.DonationDTO
import com.norravia.delivery.sectionflow.ServerResponse
import com.norravia.delivery.sectionflow.SubmitResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DonationApi {

    @GET("order/v1/purchase-order/{id}/donation-selection")
    suspend fun getDonationData(@Path("id") donationId: String): ServerResponse<DonationDTO>

    @POST("order/v1/purchase-order/{id}/donation-selection/submit")
    suspend fun submitDonation (
        @Path("id") donationId: String,
        @Body amount: DonationDTO
    ) : SubmitResponse<Unit>

}
