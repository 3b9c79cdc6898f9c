/*
 * Turns a Boolean into a limit string: "25" when true, "0" when false.
 */
package com.syletia.jobs.employerprofile.joboffers.data.helpers

import javax.inject.Inject

class JobOffersLimitParamMapper @Inject constructor() {
    fun mapToLimit(shouldGetOffersIds: Boolean): String {
        return if (shouldGetOffersIds) {
            "25"
        } else {
            "0"
        }
    }
}
