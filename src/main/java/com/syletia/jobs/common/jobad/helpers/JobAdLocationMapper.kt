package com.syletia.jobs.common.jobad.helpers

import javax.inject.Inject

/**
 * A job ad's place as one line: the city with its district (or, without one, its region).
 */
class JobAdLocationMapper @Inject constructor() {

    fun getLocationText(city: String?, region: String?, district: String?): String? =
        listOfNotNull(city, district ?: region)
            .filter { it.isNotEmpty() }
            .takeIf { it.isNotEmpty() }
            ?.joinToString(", ")
}
