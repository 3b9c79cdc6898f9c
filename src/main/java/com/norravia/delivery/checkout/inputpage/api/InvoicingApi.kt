/*
 * Declares the Retrofit endpoints to fetch a transaction's invoice addresses and to submit a
 * business or private invoice address for it.
 */
package com.norravia.delivery.checkout.inputpage.api

import com.norravia.delivery.checkout.inputpage.api.models.response.Address
import com.norravia.delivery.checkout.inputpage.api.models.response.InvoiceAddress
import com.norravia.delivery.checkout.inputpage.api.models.response.OptionalAddress
import com.norravia.delivery.sectionflow.api.base.ServerResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface InvoicingApi {
    /**
     * Without a leading slash this path resolves under the base URL's path, while both POST paths
     * start with a slash and resolve from the host root.
     */
    @GET("invoicing/v1/invoice/transaction/{id}/next")
    suspend fun getInvoicingNext(@Path("id") id: String): ServerResponse<List<InvoiceAddress>>
    
    /**
     * The Unit result discards the response body, and a non-2xx reply throws HttpException from
     * the suspend call.
     */
    @POST("/invoicing/v1/invoice/transaction/{id}/business-invoice-address/submit")
    suspend fun submitBusinessAddress(@Path("id") transactionId: String, @Body address: Address)

    @POST("/invoicing/v1/invoice/transaction/{id}/private-invoice-address/submit")
    suspend fun submitPrivateAddress(@Path("id") transactionId: String, @Body address: OptionalAddress)
}
