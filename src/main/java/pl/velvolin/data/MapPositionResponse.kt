/*
 * Serializable, parcelable latitude and longitude pair, each defaulting to zero, convertible to a
 * map LatLng position.
 */
package pl.velvolin.data

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class MapPositionResponse(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) : Parcelable {
    fun getPosition(): LatLng = LatLng(latitude, longitude)
}
