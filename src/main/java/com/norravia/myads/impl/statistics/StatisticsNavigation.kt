package com.norravia.myads.impl.statistics

/**
 * Where the ad statistics screen leads outside My Ads: the paid features for the ad, the ad's
 * replies in chat, a paid refresh. The app implements it for the screen's activity.
 */
interface StatisticsNavigation {
    fun promoteAd(adId: Int, categoryId: Int?)

    fun chatReplies(adId: Int)

    fun refreshAd(adId: Int)
}
