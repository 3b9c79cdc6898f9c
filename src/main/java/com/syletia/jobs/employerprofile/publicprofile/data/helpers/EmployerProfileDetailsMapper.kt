/*
 * Converts Apollo-generated employer profile query types into app models. The profile is copied
 * field by field into EmployerProfileDetails, with the five social links grouped into one
 * SocialsUrls. Segment enum values become their constant names. The mapper holds no state, so its
 * methods can be called in any order.
 */
package com.syletia.jobs.employerprofile.publicprofile.data.helpers

import com.syletia.jobs.employerprofile.impl.GetEmployerProfileQuery
import com.syletia.jobs.employerprofile.impl.type.EmployerSegment
import com.syletia.jobs.employerprofile.publicprofile.data.model.EmployerProfileDetails
import com.syletia.jobs.employerprofile.publicprofile.data.model.SocialsUrls
import javax.inject.Inject

class EmployerProfileDetailsMapper @Inject constructor() {

    /**
     * UNKNOWN__ is the value Apollo generates for segments the client schema does not know, so
     * those map to null rather than a meaningless name. Every other constant maps to its own name.
     */
    fun mapToCompanySegment(segment: EmployerSegment): String? = when (segment) {
        EmployerSegment.UNKNOWN__ -> null
        else -> segment.name
    }

    /**
     * This is a direct copy with no null handling or conversion. The query fields companyUrl,
     * linkedinUrl and recruitment are renamed to companyWebsiteUrl, linkedInUrl and
     * recruitmentProcess.
     */
    fun mapToEmployerProfileDetails(response: GetEmployerProfileQuery.Profile): EmployerProfileDetails =
        EmployerProfileDetails(
            id = response.id,
            companyName = response.companyName,
            tagline = response.tagline,
            description = response.description,
            logoUrl = response.logoUrl,
            industry = response.industry,
            companySize = response.companySize,
            companyWebsiteUrl = response.companyUrl,
            socialsUrls = SocialsUrls(
                facebookUrl = response.facebookUrl,
                instagramUrl = response.instagramUrl,
                twitterUrl = response.twitterUrl,
                linkedInUrl = response.linkedinUrl,
                youtubeUrl = response.youtubeUrl,
            ),
            headquarters = response.headquarters,
            benefits = response.benefits,
            recruitmentProcess = response.recruitment,
            phone = response.phone,
            email = response.email,
            bannerUrl = response.bannerUrl
        )
}
