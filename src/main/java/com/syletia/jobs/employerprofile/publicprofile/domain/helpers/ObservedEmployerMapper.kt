/*
 * Maps nullable observed-employer details from the data layer to the domain ObservedEmployer,
 * deriving its observed flag from the search id.
 */
package com.syletia.jobs.employerprofile.publicprofile.domain.helpers

import com.syletia.jobs.employerprofile.publicprofile.data.model.ObservedEmployerDetails
import com.syletia.jobs.employerprofile.publicprofile.domain.model.ObservedEmployer

import javax.inject.Inject

class ObservedEmployerMapper @Inject constructor() {

    /**
     * A null details, null searchId or empty searchId each yield isObserved false, while an id
     * such as "42" yields true.
     */
    fun mapToObservedEmployer(
        details: ObservedEmployerDetails?
    ): ObservedEmployer = ObservedEmployer(
        searchId = details?.searchId,
        isObserved = details?.searchId?.isNotEmpty() == true
    )
}
