/*
 * Indexes the current ad list by id and keeps the index from before the last list change as a
 * backup. Assigning adList copies the map into the backup and then refills it, while addAll merges
 * ads into the map only. Lookups search the backup only when asked, and getAd falls back to an ad
 * with id "0".
 */
package com.norravia.common.data

import com.norravia.common.data.openapi.Ad

class CurrentAdsController {
    val ads = hashMapOf<String, Ad>()
    private val adsBackup = hashMapOf<String, Ad>()

    var adList: List<Ad>? = null
        set(value) {
            adsBackup.clear()
            adsBackup.putAll(ads)

            ads.clear()
            if (value != null) ads.putAll(value.map { it.id to it })

            field = value
        }

    private fun getDefaultAd() = Ad("0")

    fun addAll(newAds: List<Ad>) {
        ads.putAll(newAds.map { it.id to it })
    }

    fun getAd(
        adId: String?,
        checkBackup: Boolean = false,
    ) = getAdOrNull(adId, checkBackup) ?: getDefaultAd()

    fun getAdOrNull(
        adId: String?,
        checkBackup: Boolean = false,
    ): Ad? {
        var ad = adId?.let { ads[it] }
        if (ad == null && checkBackup) ad = adId?.let { adsBackup[it] }

        return ad
    }

    /**
     * Searches adList only, so ads merged through addAll are not found here; returns -1 when
     * adList is null or lacks the id.
     */
    fun indexOfAdId(adId: String) = this.adList?.indexOfFirst { it.id == adId } ?: -1
}
