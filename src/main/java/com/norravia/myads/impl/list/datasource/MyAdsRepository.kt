package com.norravia.myads.impl.list.datasource

import com.norravia.myads.impl.AdStatus
import com.norravia.myads.impl.MyAd

/**
 * The user's ads on the B2C API; each call reports failure through its Result.
 */
interface MyAdsRepository {
    suspend fun getAd(adId: String, isFetchRefreshPrice: Boolean): Result<MyAd>
    suspend fun getModerationReason(adId: String): Result<String>
    suspend fun isActivelySellingGoods(): Result<Boolean>
    suspend fun isActivelySellingServices(): Result<Boolean>
    suspend fun loadItems(adsStatus: AdStatus, limit: Int, offset: Int): Result<List<MyAd>>
}
