/*
 * Declares the invoicing endpoints keyed by a transaction id: fetching the next invoice chunks,
 * plus reading and submitting business and private invoice addresses, with the private one typed
 * as OptionalAddress.
 */
package com.norravia.delivery.returns.data.remote

import com.norravia.delivery.returns.data.model.Address
import com.norravia.delivery.returns.data.model.InvoiceChunk
import com.norravia.delivery.returns.data.model.NetworkResponse
import com.norravia.delivery.returns.data.model.OptionalAddress
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface InvoiceApi {

    @GET("invoicing/v1/invoice/transaction/{id}/next")
    suspend fun getNextChunks(@Path("id") transactionId: String): NetworkResponse<List<InvoiceChunk>>

    /**
     * Unlike getNextChunks, this path starts with a slash, so Retrofit resolves it from the host
     * root of the base URL and discards any path the base URL carries; the other address calls
     * behave the same way.
     */
    @GET("/invoicing/v1/invoice/transaction/{id}/business-invoice-address")
    suspend fun getBusinessAddress(@Path("id") transactionId: String): NetworkResponse<Address>

    @POST("/invoicing/v1/invoice/transaction/{id}/business-invoice-address/submit")
    suspend fun submitBusinessAddress(@Path("id") transactionId: String, @Body address: Address)

    @GET("/invoicing/v1/invoice/transaction/{id}/private-invoice-address")
    suspend fun getPrivateAddress(@Path("id") transactionId: String): NetworkResponse<OptionalAddress>

    @POST("/invoicing/v1/invoice/transaction/{id}/private-invoice-address/submit")
    suspend fun submitPrivateAddress(@Path("id") transactionId: String, @Body address: OptionalAddress)
}
