package com.norravia.myads.impl.vases

/** The paid features offered for an ad, from My Ads' gateway. */
interface VasesRepository {
    suspend fun getVases(adId: String, packetId: String? = null): Result<VasesResponse>
}
