/*
 * Implements MapRoutingDelegate by passing the activity and map object straight to
 * RouteMapRouting, so callers depend only on the injectable interface.
 */
package com.norravia.listing.shops

import android.app.Activity
import com.norravia.common.location.map.model.MapObject
import com.norravia.listing.shops.ui.tabs.contact.MapRoutingDelegate
import javax.inject.Inject
import pl.norravia.location.map.RouteMapRouting

class MapRoutingDelegateImpl @Inject constructor() : MapRoutingDelegate {
    override fun startRouteMapActivity(
        activity: Activity,
        mapObject: MapObject,
    ) {
        RouteMapRouting.startRouteMapActivity(activity, mapObject)
    }
}
