/*
 * Retrofit endpoints for a transaction's invoice. Private and business invoice addresses are each
 * fetched and submitted, and the next invoice chunks are listed, each keyed by a transaction id in
 * the path.
 */
package com.norravia.delivery.returns.invoice.data

import com.norravia.delivery.returns.invoice.data.model.InvoiceChunk
import com.norravia.delivery.returns.invoice.data.model.OptionalAddress
import com.norravia.delivery.returns.model.Address
import com.norravia.delivery.returns.model.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface InvoiceApi {

    /**
     * No return type is declared, so the response body is ignored, and a non-2xx status throws
     * from the suspend call.
     */
    @POST("/invoicing/v1/invoice/transaction/{id}/private-invoice-address/submit")
    suspend fun submitPrivateAddress(
        @Path("id") transactionId: String,
        @Body address: OptionalAddress,
    )

    @GET("/invoicing/v1/invoice/transaction/{id}/private-invoice-address")
    suspend fun getPrivateAddress(
        @Path("id") transactionId: String,
    ): NetworkResponse<OptionalAddress>

    @GET("/invoicing/v1/invoice/transaction/{id}/business-invoice-address")
    suspend fun getBusinessAddress(
        @Path("id") transactionId: String,
    ): NetworkResponse<Address>

    @POST("/invoicing/v1/invoice/transaction/{id}/business-invoice-address/submit")
    suspend fun submitBusinessAddress(
        @Path("id") transactionId: String,
        @Body address: Address,
    )

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path;
     * paths starting with "/" replace that path instead.
     */
    @GET("invoicing/v1/invoice/transaction/{id}/next")
    suspend fun getNextChunks(
        @Path("id") transactionId: String,
    ): NetworkResponse<List<InvoiceChunk>>
}
