/*
 * Retrofit declarations for three rejection endpoints under order/v1/sales-order/{id}, each a
 * suspend call with orderId substituted for {id}.
 */
package com.norravia.delivery.orderrejection.api

import com.norravia.delivery.orderrejection.api.model.RejectionItem
import com.norravia.delivery.orderrejection.api.model.error.RejectionReasonError
import com.norravia.delivery.orderrejection.api.model.request.RejectReasonRequest
import com.norravia.delivery.orderrejection.api.model.request.RejectRequest
import com.norravia.delivery.sectionflow.ServerResponse
import com.norravia.delivery.sectionflow.SubmitResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SellerRejectionApi {

    /**
     * Reads the next rejection items as a list inside ServerResponse, with no request body.
     */
    @GET("order/v1/sales-order/{id}/rejection/next")
    suspend fun getRejectionNext(
        @Path("id") orderId: String,
    ): ServerResponse<List<RejectionItem>>

    /**
     * Posts a RejectRequest as the body; the payload type is Unit, so no typed data is read back.
     */
    @POST("order/v1/sales-order/{id}/rejection-confirmation/submit")
    suspend fun submitRejectionConfirmation(
        @Path("id") orderId: String,
        @Body body: RejectRequest,
    ): SubmitResponse<Unit>

    /**
     * Posts the chosen reason; unlike confirmation, the response is typed with
     * RejectionReasonError.
     */
    @POST("order/v1/sales-order/{id}/rejection-reason/submit")
    suspend fun submitRejectionReason(
        @Path("id") orderId: String,
        @Body reason: RejectReasonRequest,
    ): SubmitResponse<RejectionReasonError>

}
