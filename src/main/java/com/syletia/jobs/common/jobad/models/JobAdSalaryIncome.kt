package com.syletia.jobs.common.jobad.models

import androidx.annotation.StringRes
import com.norravia.ui.R

/**
 * Whether a job ad's salary is given gross or net; [textId] is the word shown after the amount
 * (none when the ad does not say).
 */
enum class JobAdSalaryIncome(@StringRes val textId: Int?) {
    GROSS(R.string.gross),
    NET(R.string.net),
    UNKNOWN(null),
}
