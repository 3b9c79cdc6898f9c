package com.norravia.listing

import com.norravia.common.data.openapi.Ad

/**
 * What a listing's ad row asks of its screen: opening the ad, toggling it as a favourite and
 * reading its favourite and visited marks.
 */
interface AdInterface {
    fun onAdClick(ad: Ad)
    fun onFavoriteButtonPressed(ad: Ad)
    fun isFavoriteAd(ad: Ad): Boolean
    fun isJobsAdAlreadyVisited(adId: String): Boolean
}
