package com.syletia.olx.monetization.presentation.promote

import com.syletia.olx.monetization.domain.model.Vases

/** The paid features offered for an ad, for the promote screen. */
interface VasesProvider {
    suspend fun getVases(adId: Int): Result<Vases>
}
