/*
 * Marker model for the map clustering library, identified by id and positioned by latitude and
 * longitude.
 */
package com.norravia.delivery.pointpicker.domain.models

import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

@StabilityInferred(parameters = 1)
class MapItem(
    val id: String,
    private val latitude: Double,
    private val longitude: Double
) : ClusterItem {

    /**
     * A new LatLng is built from the stored fields on every call.
     */
    override fun getPosition(): LatLng = LatLng(latitude, longitude)

    override fun getTitle(): String? = null

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = 0f
}
