/*
 * Holds one employer's public profile as a domain value: company texts, logo and banner URLs,
 * social links, benefits, job offers, recruitment processes, headquarters and contact info. Only
 * id is non-null, so every consumer must handle each other field being absent.
 */
package com.syletia.jobs.employerprofile.publicprofile.domain.model

import com.syletia.jobs.employerprofile.domain.models.EmployerRecruitmentProcess
import com.syletia.jobs.employerprofile.domain.models.JobBenefit
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOfferList

data class EmployerProfile(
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
    val jobOffersList: EmployerJobOfferList?,
    val employerRecruitmentProcesses: List<EmployerRecruitmentProcess>?,
    val headquarters : CompanyHeadquarters?,
    val contactInfo: CompanyContactInfo?,
    val bannerUrl: String?
)
