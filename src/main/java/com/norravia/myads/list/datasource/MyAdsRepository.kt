/*
 * Declares suspending lookups of one ad by id and of status-filtered ad pages, both returning
 * Result.
 */
package com.norravia.myads.list.datasource

import com.norravia.myads.AdStatus
import com.norravia.myads.MyAd

interface MyAdsRepository {
    suspend fun getAd(adId: String): Result<MyAd>
    suspend fun loadItems(adsStatus: AdStatus, limit: Int, offset: Int): Result<List<MyAd>>
}
