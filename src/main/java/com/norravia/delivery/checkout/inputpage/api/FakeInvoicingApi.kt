/*
 * Implements InvoicingApi without network access: the lookup returns an empty address list with no
 * error, and both submit methods return at once, ignoring their arguments.
 */
package com.norravia.delivery.checkout.inputpage.api

import com.norravia.delivery.checkout.inputpage.api.models.response.Address
import com.norravia.delivery.checkout.inputpage.api.models.response.InvoiceAddress
import com.norravia.delivery.checkout.inputpage.api.models.response.OptionalAddress
import com.norravia.delivery.sectionflow.api.base.ServerResponse
import javax.inject.Inject

class FakeInvoicingApi @Inject constructor() : InvoicingApi {
    override suspend fun getInvoicingNext(id: String): ServerResponse<List<InvoiceAddress>> {
        return ServerResponse(
            data = emptyList(),
            error = null,
        )
    }

    /**
     * Completes immediately, so callers see the submission as succeeded, and nothing is kept for a
     * later getInvoicingNext.
     */
    override suspend fun submitBusinessAddress(
        transactionId: String,
        address: Address
    ) {
        return
    }

    override suspend fun submitPrivateAddress(
        transactionId: String,
        address: OptionalAddress
    ) {
        return
    }
}
