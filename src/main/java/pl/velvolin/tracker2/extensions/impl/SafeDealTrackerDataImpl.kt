/*
 * Writes the ad id and seller id of a safe-deal event, the ad id under a key of its own and the
 * seller id under the user tracker's key.
 */
package pl.velvolin.tracker2.extensions.impl

import com.norravia.common.tracker.SafeDealTrackerData
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData
import javax.inject.Inject

/**
 * Null or empty ids are left out of the event.
 */
class SafeDealTrackerDataImpl @Inject constructor() : SafeDealTrackerData {
    override fun TrackerData.safeDealStandardParameters(adId: String?, sellerId: String?) {
        extraData(KEY_AD_ID, adId)
        extraData(UserTrackerNames.KEY_SELLER_ID, sellerId)
    }

    private companion object {
        const val KEY_AD_ID = "ad_id"
    }
}
