/*
 * Fetches zones for one or more packet ids, optionally narrowed to one ad. The list overload only
 * joins the ids and delegates to the open string overload.
 */
package com.syletia.olx.monetization.domain.usecase

import com.norravia.common.util.Mockable
import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.Zones
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@Mockable
@ViewModelScoped
open class GetZonesUseCase @Inject constructor(
    private val api: MonetizationApi
) {
    /**
     * Example: ["a", "b"] becomes "a,b"; an empty list becomes an empty string.
     */
    suspend operator fun invoke(packetIds: List<String>, adId: Int? = null): Result<Zones> =
        invoke(packetIds.joinToString(","), adId)

    open suspend operator fun invoke(packetId: String, adId: Int? = null): Result<Zones> =
        safeCall { api.getZones(packetId = packetId, adId = adId) }
}
