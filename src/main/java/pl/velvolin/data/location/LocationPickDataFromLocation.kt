package pl.velvolin.data.location

import com.norravia.common.location.Location
import com.norravia.common.location.LocationPickData

/** Takes a chosen location's name, ids, position, zoom and radius. */
fun LocationPickData.setFromLocation(location: Location) {
    caption = location.name
    setCityRegionAndDistrictIds(location.districtId, location.cityId, location.regionId)
    setPosition(location.latitude, location.longitude)
    zoomLevel = location.zoom
    radius = location.radius
}
