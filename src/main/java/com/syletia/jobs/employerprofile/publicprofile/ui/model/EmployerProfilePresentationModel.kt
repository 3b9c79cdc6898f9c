/*
 * Gathers what the public employer profile displays into one immutable value: text details, the
 * social sites, benefits and recruitment processes, job ad models, headquarters and contact info.
 */
package com.syletia.jobs.employerprofile.publicprofile.ui.model

import com.norravia.common.data.openapi.jobad.JobAdPresentationModel
import com.syletia.jobs.employerprofile.domain.models.EmployerRecruitmentProcess
import com.syletia.jobs.employerprofile.domain.models.JobBenefit
import com.syletia.jobs.employerprofile.publicprofile.domain.model.CompanyContactInfo
import com.syletia.jobs.employerprofile.publicprofile.domain.model.CompanyHeadquarters
import com.syletia.jobs.employerprofile.publicprofile.domain.model.EmployerSocialSite

/**
 * Only id and totalOffersCount are non-null, so every other field, including each list, may be
 * null, and a null list is a separate case from an empty one.
 */
data class EmployerProfilePresentationModel(
    val id: String,
    val companyName: String?,
    val tagline: String?,
    val description: String?,
    val logoUrl: String?,
    val registrationDate: String?,
    val companySize: String?,
    val industry: String?,
    val companyWebsiteUrl: String?,
    val socials: List<EmployerSocialSite>?,
    val benefits: List<JobBenefit>?,
    val jobOffersList: List<JobAdPresentationModel>?,
    val totalOffersCount: Int,
    val employerRecruitmentProcesses: List<EmployerRecruitmentProcess>?,
    val headquarters: CompanyHeadquarters?,
    val contactInfo: CompanyContactInfo?,
    val bannerUrl: String?
)
