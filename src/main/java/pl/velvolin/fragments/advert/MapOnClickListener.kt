/*
 * Opens the route map for an ad on click: it converts the ad's map radius, picks a location type,
 * logs a click event and hands a MapObject to the map routing.
 */
package pl.velvolin.fragments.advert

import android.app.Activity
import android.view.View

import com.norravia.common.data.openapi.Ad
import com.norravia.common.location.map.model.MapObject
import com.norravia.common.util.Tracker

import pl.norravia.location.map.RouteMapRouting

class MapOnClickListener(private val activity: Activity, private val ad: Ad, private val tracker: Tracker) : View.OnClickListener {

    companion object {
        private const val positionRadius = 1000
        private const val positionRadiusMin = 500
        private const val positionRadiusMax = 2500
    }

    override fun onClick(v: View?) {
        val map = ad.map
        // Scales by 1000 and truncates, so a radius of 1.5 becomes 1500.
        var radius = (map.radius * 1000).toInt()
        val type: Int

        // Type 1 marks an accurate location, type 2 an approximate one
        if (map.isAccurate) {
            type = 1
        } else {
            type = 2
            // Approximate locations discard the scaled radius for a fixed 500 when detailed
            // display is on, otherwise 2500.
            radius = if (map.isShowDetailed) positionRadiusMin else positionRadiusMax
        }
        tracker.event("map_click") { touchPointPage("ad_page") }
        val mapObject = MapObject(
            MapObject.LatLng(map.lat.toDouble(), map.lon.toDouble()),
            radius, map.zoom, ad.title, ad.description, type
        )

        RouteMapRouting.startRouteMapActivity(activity, mapObject)
    }
}
