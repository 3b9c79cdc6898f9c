/*
 * Declares the single hook through which a screen asks for a route map to a given map object to be
 * opened.
 */
package com.norravia.listing.shops.ui.tabs.contact

import android.app.Activity
import com.norravia.common.location.map.model.MapObject

interface MapRoutingDelegate {
    fun startRouteMapActivity(activity: Activity, mapObject: MapObject)
}
