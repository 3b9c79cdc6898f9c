package com.syletia.services.booking.adpage.common.impl.ui

import android.util.Log
import com.norravia.common.data.openapi.Ad
import javax.inject.Inject

/**
 * Gives the booking screens the ad they were opened for.
 */
class CurrentAdsBookingManager @Inject constructor() {

    /**
     * The ads controller answers a default ad when it no longer holds the one asked for
     * (servicesQuery is the id it was asked with); the booking flow then goes on with an ad that
     * carries the right id.
     */
    fun buildCurrentAd(ad: Ad, adId: String, servicesQuery: String): Ad =
        if (ad.id == servicesQuery || ad.id == adId) ad else Ad(adId)

    /**
     * Logs when the ad page and the ads controller name different ads, the case buildCurrentAd
     * mends.
     */
    fun bugTrackAdId(adId: String, savedAdId: String) {
        if (adId != savedAdId) Log.w(TAG, "Booking ad id $adId differs from the saved ad id $savedAdId")
    }

    private companion object {
        const val TAG = "CurrentAdsBookingManager"
    }
}
