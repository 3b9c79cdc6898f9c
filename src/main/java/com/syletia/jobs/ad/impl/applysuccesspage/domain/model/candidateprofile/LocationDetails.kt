package com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile

/**
 * The candidate's preferred place of work and how far from it they would travel; an empty name is
 * no place.
 */
data class LocationDetails(
    val name: String,
    val cityId: Int,
    val districtId: Int,
    val locationRange: LocationRange? = null,
) {
    companion object {
        val emptyLocationDetails = LocationDetails(name = "", cityId = 0, districtId = 0)
    }
}
