/*
 * Wraps a service point's id and coordinates as a map clustering item whose markers carry no title
 * or snippet.
 */
package com.norravia.delivery.returns.point

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class ReturnsMapItem(val id: String, private val latitude: Double, private val longitude: Double) :
    ClusterItem {
    override fun getPosition(): LatLng = LatLng(latitude, longitude)

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null
}
