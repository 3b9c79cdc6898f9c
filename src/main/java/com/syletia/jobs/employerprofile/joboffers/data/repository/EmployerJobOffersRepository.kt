/*
 * Declares the data operations for an employer's job offers, each returning a Result instead of
 * throwing. They cover the full list for a user, the first filtered page and its totals, a
 * follow-up page fetched by URL, and a change to an offer's observed status.
 */
package com.syletia.jobs.employerprofile.joboffers.data.repository

import com.syletia.jobs.employerprofile.joboffers.data.model.JobOfferList
import com.syletia.jobs.employerprofile.joboffers.data.model.JobOfferListParams
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOfferList
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOffersTotals

interface EmployerJobOffersRepository {
    suspend fun getEmployerJobOffers(userId: String): Result<EmployerJobOfferList>
    /**
     * pageUrl is a pagination href taken from an earlier JobOfferList, not an id.
     */
    suspend fun getEmployersJobOffersPage(pageUrl: String): Result<JobOfferList>
    suspend fun getFilteredEmployerJobOffers(
        employerId: String,
        params: JobOfferListParams
    ): Result<JobOfferList>

    suspend fun getEmployersJobOffersMetadata(
        employerId: String,
        params: JobOfferListParams
    ): Result<EmployerJobOffersTotals>

    suspend fun changeJobOfferObservedStatus(
        id: String
    ): Result<Boolean>
}
