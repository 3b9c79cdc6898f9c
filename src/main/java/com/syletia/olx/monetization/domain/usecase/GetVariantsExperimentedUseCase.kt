/*
 * Requests variants for a single packet id from MonetizationApi, with optional ad and zone ids,
 * and returns them through safeIOCall.
 */
package com.syletia.olx.monetization.domain.usecase

import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.Variants
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import javax.inject.Named

@ViewModelScoped
class GetVariantsExperimentedUseCase @Inject constructor(
    private val api: MonetizationApi,
    @Named("is_staging") val isStaging: Boolean,
) {

    suspend operator fun invoke(
        packetId: String,
        adId: Int? = null,
        zoneId: String? = null,
        showMiddleSingleAd: Boolean,
    ): Result<Variants> = safeIOCall {
        // The fourth argument is always true; showMiddleSingleAd true passes "v2" as the fifth,
        // false passes null.
        api.getVariants(packetId, adId, zoneId, true, if (showMiddleSingleAd) "v2" else null)
    }

}
