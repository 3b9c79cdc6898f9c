package com.norravia.myads.impl.statistics.datasource.model

/**
 * A paid feature (promotion) bought for an ad; the dates stay as the server sends them.
 */
data class PaidFeature(
    val indexId: Int?,
    val indexType: String?,
    val boughtAt: String?,
    val expiresAt: String?
)
