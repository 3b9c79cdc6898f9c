package com.norravia.common.location

/** The latitude as the form posts it (map_lat); null without a position. */
fun LocationPickData.getLatitudeString(): String? = latitude?.toString()

/** The longitude as the form posts it (map_lon); null without a position. */
fun LocationPickData.getLongitudeString(): String? = longitude?.toString()

/** The form's accurate_location value: "1" for a place the user chose exactly, else "0". */
fun LocationPickData.isAccurateSelectedByUserString(): String = if (isAccurateSelectedByUser()) "1" else "0"

/** Takes a suggested place's label, ids, position, zoom and radius; the circle type stays. */
fun LocationPickData.setFrom(suggestion: LocationSuggestion) {
    caption = suggestion.text
    setCityRegionAndDistrictIds(suggestion.districtId, suggestion.cityId, suggestion.regionId)
    setPosition(suggestion.latitude, suggestion.longitude)
    zoomLevel = suggestion.zoomLevel
    radius = suggestion.radius
}

fun LocationSuggestion.getLatitudeString(): String? = latitude?.toString()

fun LocationSuggestion.getLongitudeString(): String? = longitude?.toString()
