/*
 * Answers every donation lookup with an empty data list and no error, whatever id is passed, with
 * no network call.
 */
package com.norravia.delivery.checkout.inputpage.api

import com.norravia.delivery.sectionflow.api.base.ServerResponse
import javax.inject.Inject

class FakeDonationApi @Inject constructor(): DonationApi {
    override suspend fun getDonationNext(id: String): ServerResponse<List<Unit>> {
        return ServerResponse(
            data = emptyList(),
            error = null,
        )
    }
}
