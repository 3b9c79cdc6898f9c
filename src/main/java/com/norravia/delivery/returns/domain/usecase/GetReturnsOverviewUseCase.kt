/*
 * Loads one return's details from the remote API for the returns overview.
 */
package com.norravia.delivery.returns.domain.usecase

import com.norravia.delivery.returns.data.model.Return
import com.norravia.delivery.returns.data.remote.ReturnsApi
import javax.inject.Inject

internal class GetReturnsOverviewUseCase @Inject constructor(
    private val returnsApi: ReturnsApi
) {

    /**
     * Any exception thrown by the request or by reading data becomes a failed Result instead of
     * propagating to the caller.
     */
    suspend operator fun invoke(returnId: String): Result<Return> = runCatching {
        returnsApi.getReturnDetails(returnId)
            .data
    }
}
