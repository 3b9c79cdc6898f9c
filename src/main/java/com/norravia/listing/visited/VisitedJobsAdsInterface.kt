package com.norravia.listing.visited

/** The job ads that the user has opened, kept on the device (oldest first). */
interface VisitedJobsAdsInterface {
    suspend fun getAllVisitedJobsAds(): List<String>?
    suspend fun saveVisitedJobsAd(adId: String): Result<Boolean>
}
