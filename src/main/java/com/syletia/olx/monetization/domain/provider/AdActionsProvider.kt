package com.syletia.olx.monetization.domain.provider

import com.syletia.olx.monetization.domain.model.ActivateStatus

/** Activates or extends an ad for the paid-feature screens (My Ads' actions answer). */
interface AdActionsProvider {
    suspend fun activateAd(adId: Int): Result<ActivateStatus>

    suspend fun extendAd(adId: Int): Result<ActivateStatus>
}
