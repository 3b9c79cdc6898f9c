/*
 * Serializable entry of the location history, built from either a search suggestion or a map pick.
 * Coordinates are stored as strings from the library's formatting helpers. The no-argument
 * constructor leaves every field at its default.
 */
package pl.velvolin.logic.locationhistory

import com.norravia.common.location.LocationPickData
import com.norravia.common.location.LocationSuggestion
import com.norravia.common.location.getLatitudeString
import com.norravia.common.location.getLongitudeString

import java.io.Serializable

class Location : Serializable {

    var id: Long = 0

    var cityId: String? = null
    var districtId: String? = null
    var regionId: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var label: String? = null
    var radius: Long = 0
    var shortText: String? = null
    var zoomLevel: Int? = null
    var positionCircleType: Int? = null
    var url: String? = null

    constructor()

    constructor(data: LocationSuggestion) {
        // The creation time in milliseconds serves as id, so two locations built within the same
        // millisecond share one.
        id = System.currentTimeMillis()
        districtId = data.districtId
        regionId = data.regionId
        latitude = data.getLatitudeString()
        longitude = data.getLongitudeString()
        label = data.text
        // A missing radius is stored as 0.
        radius = data.radius ?: 0
        shortText = data.shortText
        zoomLevel = data.zoomLevel
        cityId = data.cityId
        url = data.url
    }

    constructor(data: LocationPickData) {
        id = System.currentTimeMillis()
        cityId = data.cityId
        districtId = data.districtId
        regionId = data.regionId
        latitude = data.getLatitudeString()
        longitude = data.getLongitudeString()
        label = data.caption
        radius = data.radius ?: 0L
        // A pick carries no short text or url, so both are stored as empty strings rather than
        // null.
        shortText = ""
        zoomLevel = data.zoomLevel
        positionCircleType = data.positionCircleType
        url = ""
    }

    companion object {

        /**
         * Changing this value makes lists cached under the old value fail to deserialize.
         */
        private const val serialVersionUID = 3950538864441590325L
    }
}
