/*
 * Holds one fixed employer job offer used as sample data for previews of the job offer card. The
 * object is internal, so only this module can read it.
 */
package com.syletia.jobs.employerprofile.views.joboffercard

import com.norravia.common.data.openapi.User
import com.syletia.jobs.common.jobad.models.JobAdDateTime
import com.syletia.jobs.common.jobad.models.JobAdSalaryIncome
import com.syletia.jobs.common.jobad.models.JobAdSalaryPeriod
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOffer
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOfferDetails

/**
 * Sample data for the job offer card's previews.
 */
internal object DummyEmployerProfileData {
    /**
     * The offer is promoted, has no logo, has a gross monthly salary range and has three extra
     * parameters. Most of the card's optional fields therefore carry a value in a preview.
     */
    val JOB_AD = EmployerJobOffer(
        id = "1",
        url = "https://www.company.example/offer/1",
        title = "Warehouse worker",
        user = User(id = "10", companyName = "Company S.A."),
        userLogo = null,
        isPromoted = true,
        employerJobOfferDetails = EmployerJobOfferDetails(
            date = JobAdDateTime(prefixId = null, value = ""),
            isUaFlag = true,
            salaryText = "5000 - 6000 zł",
            salaryIncome = JobAdSalaryIncome.GROSS,
            salaryPeriod = JobAdSalaryPeriod.MONTHLY,
            contractTypeText = "Contract of employment",
            workingHoursText = "Full time",
            locationText = "Poznań",
            params = listOf("Shift work", "Remote recruitment", "Immediate start"),
        ),
    )
}
