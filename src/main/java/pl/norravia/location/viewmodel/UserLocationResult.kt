package pl.norravia.location.viewmodel

import com.norravia.common.location.LocationSuggestion

/** The places found around the device's position, and whether any were found. */
class UserLocationResult(val locations: List<LocationSuggestion>?, val success: Boolean)
