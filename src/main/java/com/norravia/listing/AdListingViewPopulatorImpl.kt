/*
 * Fills a listing row from an ad by toggling the delivery icon and setting the date text, choosing
 * the date labels by a feature flag and whether the ad has a pushup time.
 */
package com.norravia.listing

import android.content.Context
import android.view.View
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.ext.showListingDeliveryIcon
import com.norravia.listing.recycler.viewholder.AdViewHolder
import com.norravia.ui.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import pl.velvolin.helpers.DateUtils

class AdListingViewPopulatorImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val experimentHelper: ExperimentHelper,
    @Named("DELIVERY_AVAILABLE") private val isDeliveryAvailable: Boolean
): AdListingViewPopulator {

    override fun onPopulateViewHolder(viewHolder: AdViewHolder, item: Ad) {
        // The safe calls skip layouts that lack an icon or details view, and GONE also frees the
        // icon's space.
        viewHolder.deliveryIcon?.visibility =
            if (item.showListingDeliveryIcon(isDeliveryAvailable)) View.VISIBLE else View.GONE

        // The refreshed-label variant needs both a non-null omnibusPushupTime and the enabled
        // flag; if either check fails, lastRefreshTime is formatted without those label resources.
        viewHolder.timeAndDetails?.text = if (
            item.omnibusPushupTime != null && experimentHelper.isFeatureFlagEnabled("BUY-2499")) {
            DateUtils.generateShortDateInfo(
                /* context = */ context,
                /* date = */ item.omnibusPushupTime,
                /* todayLabel = */ R.string.ad_refreshed_today,
                /* yesterdayLabel = */ R.string.ad_refreshed_yesterday,
                /* fewMonthsLabel = */ R.string.ad_refreshed_on
            )
        } else {
            DateUtils.generateShortDateInfo(context, item.lastRefreshTime)
        }
    }
}
