/*
 * Holds display strings for a job ad and derives two combined lines from them.
 */
package com.syletia.jobs.ad.impl.jobad.domain.model

import com.norravia.common.location.map.model.MapObject

data class JobAdFormattedDetails(
    var adDateString: String = "",
    var isUaFlag: Boolean = false,
    var salaryShortText: String? = null,
    var salaryText: String? = null,
    var contractTypeText: String? = null,
    var workingHoursText: String? = null,
    var locationShortText: String? = null,
    var locationText: String? = null,
    var mapObject: MapObject? = null
) {

    val contractAndWorkingHoursText: String
        get() {
            // With contract "Full-time" and null hours this yields "Full-time - ", while no
            // contract yields the hours or an empty string.
            val text = if (contractTypeText != null) {
                "$contractTypeText - ${workingHoursText ?: ""}"
            } else {
                workingHoursText ?: ""
            }
            return text
        }

    val locationShortAndLastUpdateText: String
        get() = (locationShortText?.let { "$it - " } ?: "").plus(adDateString)
}
