package com.syletia.posting.ui.models

import androidx.annotation.StringRes
import pl.norravia.cee.R

/**
 * The warning that a job ad's salary lies below the legal minimum, hourly or monthly, before or after the minimum's raise.
 */
enum class MinimalSalaryMessage(@StringRes val resId: Int) {
    HOURLY_SALARY(R.string.post_ad_hourly_min_salary_tooltip),
    HOURLY_SALARY_NEW(R.string.post_ad_hourly_min_salary_tooltip_after_raise),
    MONTHLY_SALARY(R.string.post_ad_monthly_min_salary_tooltip),
    MONTHLY_SALARY_NEW(R.string.post_ad_monthly_min_salary_tooltip_after_raise)
}
