/*
 * Holds a picked location as mutable, parcelable state: coordinates, zoom, radius, region, city
 * and district ids and names, and whether the user chose an exact place or a city-level circle.
 * Coordinates and decoded ids are set and cleared separately, so a position can exist before its
 * ids are filled in, and hasPosition and isPositionDecoded report each part.
 */
package com.norravia.common.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class LocationPickData(
    var caption: String? = null,
    open var longitude: Double? = null,
    open var latitude: Double? = null,
    var zoomLevel: Int? = null,
    var radius: Long? = null,
    var districtId: String? = null,
    var regionId: String? = null,
    var cityId: String? = null,
    var cityName: String? = null,
    var districtName: String? = null,
    var regionName: String? = null,
    var positionCircleType: Int = 0
) : Parcelable {

    @Retention(AnnotationRetention.SOURCE)
    annotation class MapPositionCircle

    fun clearPosition() {
        latitude = null
        longitude = null
    }

    /**
     * Overwrites this object's fields from other in place; cityName, districtName and regionName
     * are not copied and keep their current values.
     */
    fun copy(other: LocationPickData) {
        caption = other.caption
        longitude = other.longitude
        latitude = other.latitude
        zoomLevel = other.zoomLevel
        radius = other.radius
        districtId = other.districtId
        regionId = other.regionId
        cityId = other.cityId
        positionCircleType = other.positionCircleType
    }

    fun hasPosition(): Boolean = latitude != null && longitude != null

    fun setCityRegionAndDistrictIds(districtId: String?, cityId: String?, regionId: String?) {
        this.districtId = districtId
        this.cityId = cityId
        this.regionId = regionId
    }

    fun setPosition(latitude: Double?, longitude: Double?) {
        this.latitude = latitude
        this.longitude = longitude
    }

    fun setPosition(latitude: String?, longitude: String?) {
        // Text that does not parse as a number becomes null, so hasPosition then returns false.
        this.latitude = latitude?.toDoubleOrNull()
        this.longitude = longitude?.toDoubleOrNull()
    }

    /**
     * Only regionId and cityId are checked, so a null districtId still counts as decoded.
     */
    fun isPositionDecoded(): Boolean = regionId != null && cityId != null

    /**
     * Leaves coordinates and names untouched, so hasPosition can stay true after this.
     */
    fun clearDecodedData() {
        setCityRegionAndDistrictIds(null, null, null)
        caption = null
    }

    fun setCityRegionAndDistrictNames(districtAndRegionName: String?, cityName: String?) {
        this.cityName = cityName
        // Splits on commas without trimming: "North, East" gives districtName "North" and
        // regionName " East". A single part leaves both names unchanged, and parts after the
        // second are ignored.
        val parts = districtAndRegionName?.split(",")

        if (parts != null && parts.size > 1) {
            districtName = parts[0]
            regionName = parts[1]
        }
    }

    fun setAccurateSelectedByUser(isAccurateSelectedByUser: Boolean) {
        positionCircleType =
            if (isAccurateSelectedByUser) MAP_CIRCLE_DIRECT_PLACE else MAP_CIRCLE_CITY
    }

    fun isAccurateSelectedByUser(): Boolean = positionCircleType == MAP_CIRCLE_DIRECT_PLACE

    companion object {
        const val MAP_CIRCLE_CITY = 0
        const val MAP_CIRCLE_DIRECT_PLACE = 1
    }
}
