package com.syletia.jobs.common.jobad.models

import androidx.annotation.StringRes
import com.norravia.ui.R

/**
 * The period a job ad's salary is paid for; [textId] is the phrase shown after the amount (none
 * when the ad does not say).
 */
enum class JobAdSalaryPeriod(@StringRes val textId: Int?) {
    HOUR(R.string.hourly),
    MONTHLY(R.string.monthly),
    UNKNOWN(null),
}
