package com.norravia.myolx.impl.domain.repository

import com.norravia.common.models.fixly.ProviderInfo
import com.norravia.myads.counters.AdsCounters
import com.norravia.myolx.impl.domain.model.MyOlxMenuItem
import com.norravia.sellerreputation.domain.model.RatingCounters

/**
 * The My OLX menu: the signed-in user's sections, or the generic entries for a signed-out user.
 */
interface MyOlxMenuRepository {
    suspend fun getLoggedMenuItems(
        userId: String,
        isBusiness: Boolean,
        fixlyInfo: ProviderInfo?,
        adCountersFromAdRepo: AdsCounters?,
        chatUnreadCounter: Int,
        canAccessLoyaltyHub: Boolean,
        showNewBadgeLoyaltyHub: Boolean,
        ratingCounters: RatingCounters?,
    ): List<MyOlxMenuItem>

    suspend fun getMenuItems(): List<MyOlxMenuItem>
}
