/*
 * Holds one employer's public profile as mapped from the GraphQL query. Only id and socialsUrls
 * are non-null. Benefits, recruitment steps and headquarters reuse generated query types, so this
 * model changes whenever the query schema does.
 */
package com.syletia.jobs.employerprofile.publicprofile.data.model

import com.syletia.jobs.employerprofile.impl.GetEmployerProfileQuery
import com.syletia.jobs.employerprofile.impl.type.BenefitType
import com.syletia.jobs.employerprofile.impl.type.Industry

data class EmployerProfileDetails(
    val id: String,
    val companyName: String?,
    val tagline: String?,
    val description: String?,
    val logoUrl: String?,
    val companySize: String?,
    val industry: Industry?,
    val companyWebsiteUrl: String?,
    val socialsUrls: SocialsUrls,
    val benefits: List<BenefitType>?,
    val recruitmentProcess: List<GetEmployerProfileQuery.Recruitment>?,
    val headquarters: GetEmployerProfileQuery.Headquarters?,
    val phone: String?,
    val email: String?,
    val bannerUrl: String?
)
