package com.syletia.jobs.common.jobad.models

import androidx.annotation.StringRes

/**
 * A job ad's publication date as shown: the phrase ([prefixId], a string with one argument) and
 * the value it takes (a time or a date). No phrase when the ad has no date.
 */
data class JobAdDateTime(
    @StringRes val prefixId: Int?,
    val value: String,
)
