/*
 * Requests variants from MonetizationApi for one packet id or several and returns them through
 * safeIOCall; the list form hands off to the single-string form.
 */
package com.syletia.olx.monetization.domain.usecase

import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.Variants
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class GetVariantsUseCase @Inject constructor(
    private val api: MonetizationApi,
) {

    /**
     * A list such as ["a", "b"] is joined to "a,b" with no spaces, then sent as one packet id
     * string.
     */
    suspend operator fun invoke(
        packetIds: List<String>,
        adId: Int? = null,
        zoneId: String? = null,
    ): Result<Variants> = invoke(packetIds.joinToString(","), adId, zoneId)

    suspend operator fun invoke(
        packetId: String,
        adId: Int? = null,
        zoneId: String? = null,
    ): Result<Variants> = safeIOCall {
        api.getVariants(packetId, adId, zoneId, true)
    }

}
