/*
 * Holds a job ad's date string, a flag, optional text fields and an optional map object; defaults
 * allow empty construction, and @Parcelize generates the Parcelable code.
 */
package com.syletia.jobs.ad.model

import android.os.Parcelable
import com.norravia.common.location.map.model.MapObject
import kotlinx.parcelize.Parcelize

@Parcelize
data class JobAdFormattedDetails(
    var adDateString: String = "",
    var isUaFlag: Boolean = false,
    var salaryText: String? = null,
    var contractTypeText: String? = null,
    var workingHoursText: String? = null,
    var locationText: String? = null,
    var mapObject: MapObject? = null
) : Parcelable
