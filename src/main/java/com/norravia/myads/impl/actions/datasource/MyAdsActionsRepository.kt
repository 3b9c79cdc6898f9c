package com.norravia.myads.impl.actions.datasource

import com.norravia.myads.impl.actions.model.ActionResponse

/**
 * The owner's actions on one ad; each reports failure through its Result.
 */
interface MyAdsActionsRepository {
    suspend fun activateAd(adId: Int): Result<ActionResponse>
    suspend fun deactivateAd(adId: Int): Result<Unit>
    suspend fun extendAd(adId: Int): Result<ActionResponse>
    suspend fun refreshAd(adId: Int): Result<Unit>
    suspend fun removeAd(adId: Int): Result<Unit>
    suspend fun updateRepostingAd(adId: Int, enable: Boolean): Result<Unit>
}
