/*
 * Turns a deep link's ad id into an Intent for either the employer panel's applications list or
 * one candidate's details. Both suspend methods first load the job offer through
 * GetJobOfferUseCase and return null when none is found, so callers must handle a missing intent.
 */
package com.syletia.jobs.employerpanel

import android.content.Context
import android.content.Intent

import com.syletia.jobs.employerpanel.applications.ui.JobApplicationsActivity
import com.syletia.jobs.employerpanel.candidate.ui.JobCandidateDetailsActivity
import com.syletia.jobs.employerpanel.shared.offers.domain.usecase.GetJobOfferUseCase

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EmployerPanelDeepLinkHelperImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getJobOfferUseCase: GetJobOfferUseCase
) : EmployerPanelDeepLinkHelper {

    override suspend fun openJobApplications(adId: String): Intent? {
        val jobOfferDomain = getJobOfferUseCase(adId) ?: return null
        return JobApplicationsActivity.getIntent(context, jobOfferDomain)
    }

    override suspend fun openJobCandidateDetails(adId: String, applicationId: String): Intent? {
        val jobOfferDomain = getJobOfferUseCase(adId) ?: return null
        // The applicationIds argument gets a one-element list holding only the linked
        // applicationId.
        return JobCandidateDetailsActivity.getIntent(
            context = context,
            jobOffer = jobOfferDomain,
            jobApplicationId = applicationId,
            applicationIds = listOf(applicationId)
        )
    }
}
