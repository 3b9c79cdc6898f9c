/*
 * Turns an employer's profile details, an optional raw registration date and an optional job-offer
 * list into the EmployerProfile model for the public profile. mapToEmployerProfile is the entry
 * point: it copies plain fields as they are and hands each nested part to a helper that localizes,
 * filters or defaults it. Several helpers return null rather than an empty value when there is
 * nothing to show, so those model sections come out null. Labels come from the injected
 * StringProvider and dates from DateFormatter. The class keeps no other state, so its calls need
 * no set order.
 */
package com.syletia.jobs.employerprofile.publicprofile.domain.helpers

import com.norravia.common.resources.strings.StringProvider
import com.norravia.ui.R
import com.syletia.jobs.employerprofile.domain.models.EmployerRecruitmentProcess
import com.syletia.jobs.employerprofile.domain.models.JobBenefit
import com.syletia.jobs.employerprofile.domain.models.RecruitmentStep
import com.syletia.jobs.employerprofile.impl.GetEmployerProfileQuery
import com.syletia.jobs.employerprofile.impl.type.BenefitType
import com.syletia.jobs.employerprofile.impl.type.Industry
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOfferList
import com.syletia.jobs.employerprofile.publicprofile.data.model.EmployerProfileDetails
import com.syletia.jobs.employerprofile.publicprofile.data.model.SocialsUrls
import com.syletia.jobs.employerprofile.publicprofile.domain.model.CompanyContactInfo
import com.syletia.jobs.employerprofile.publicprofile.domain.model.CompanyHeadquarters
import com.syletia.jobs.employerprofile.publicprofile.domain.model.CompanyLocation
import com.syletia.jobs.employerprofile.publicprofile.domain.model.EmployerProfile
import com.syletia.jobs.employerprofile.publicprofile.domain.model.EmployerSocialSite
import com.syletia.jobs.employerprofile.utils.DateFormatter

import javax.inject.Inject

class EmployerProfileMapper @Inject constructor(
    private val stringProvider: StringProvider,
    private val dateFormatter: DateFormatter
) {

    /**
     * Gives the localized label for an industry. The when is used as an expression, so it must
     * cover every Industry constant and null; a new constant needs a branch here before the code
     * compiles.
     */
    private fun getCompanyIndustry(industry: Industry?): String? {
        return when (industry) {
            Industry.AGRICULTURE_FORESTRY_AND_FISHING -> stringProvider.getString(R.string.e_profile_jobs_industry_agriculture)
            Industry.ARTS_MEDIA_AND_ENTERTAINMENT -> stringProvider.getString(R.string.e_profile_jobs_industry_media)
            Industry.AUTOMOTIVE -> stringProvider.getString(R.string.e_profile_jobs_industry_automotive)
            Industry.CONSTRUCTION -> stringProvider.getString(R.string.e_profile_jobs_industry_construction)
            Industry.EDUCATION -> stringProvider.getString(R.string.e_profile_jobs_industry_education)
            Industry.ENERGY_MINING_AND_UTILITIES -> stringProvider.getString(R.string.e_profile_jobs_industry_energy)
            Industry.FINANCIAL_SERVICES -> stringProvider.getString(R.string.e_profile_jobs_industry_finance)
            Industry.GOVERNMENT_AND_PUBLIC_ADMINISTRATION -> stringProvider.getString(R.string.e_profile_jobs_industry_public)
            Industry.HEALTH_AND_BEAUTY -> stringProvider.getString(R.string.e_profile_jobs_industry_health_and_beauty)
            Industry.HEALTHCARE -> stringProvider.getString(R.string.e_profile_jobs_industry_healthcare)
            Industry.HUMANRESOURCES_AND_RECRUITMENT -> stringProvider.getString(R.string.e_profile_jobs_industry_hr)
            Industry.INFORMATION_TECHNOLOGY -> stringProvider.getString(R.string.e_profile_jobs_industry_it)
            Industry.INSURANCE -> stringProvider.getString(R.string.e_profile_jobs_industry_insurance)
            Industry.LEGAL_SERVICES -> stringProvider.getString(R.string.e_profile_jobs_industry_legal)
            Industry.MAINTENANCE_SERVICES -> stringProvider.getString(R.string.e_profile_jobs_industry_maintenance)
            Industry.MANAGEMENT_AND_CONSULTING -> stringProvider.getString(R.string.e_profile_jobs_industry_consulting)
            Industry.MANUFACTURING -> stringProvider.getString(R.string.e_profile_jobs_industry_manufacturing)
            Industry.MARKETING -> stringProvider.getString(R.string.e_profile_jobs_industry_marketing)
            Industry.NONPROFIT_AND_NGOS -> stringProvider.getString(R.string.e_profile_jobs_industry_non_profit)
            Industry.PHARMACEUTICAL_AND_BIOTECHNOLOGY -> stringProvider.getString(R.string.e_profile_jobs_industry_pharmacy)
            Industry.REAL_ESTATE -> stringProvider.getString(R.string.e_profile_jobs_industry_real_estate)
            Industry.RESTAURANTS_AND_FOOD_SERVICE -> stringProvider.getString(R.string.e_profile_jobs_industry_food)
            Industry.RETAIL_AND_WHOLESALE -> stringProvider.getString(R.string.e_profile_jobs_industry_retail)
            Industry.TELECOMMUNICATIONS -> stringProvider.getString(R.string.e_profile_jobs_industry_telecommunication)
            Industry.TOURISM -> stringProvider.getString(R.string.e_profile_jobs_industry_tourism)
            Industry.TRANSPORTATION_AND_LOGISTICS -> stringProvider.getString(R.string.e_profile_jobs_industry_transportation)
            Industry.CARE -> stringProvider.getString(R.string.e_profile_jobs_industry_care)
            Industry.ENVIRONMENTAL_PROTECTION -> stringProvider.getString(R.string.e_profile_jobs_industry_environmental_protection)
            Industry.SECURITY -> stringProvider.getString(R.string.e_profile_jobs_industry_security)
            // Null and UNKNOWN__ share the unknown label, so the industry field gets a label even
            // when the source has none.
            null, Industry.UNKNOWN__ -> stringProvider.getString(R.string.e_profile_jobs_industry_unknown)
        }
    }

    /**
     * Passes the raw date to DateFormatter with the pattern "MMMM yyyy", which asks for the month
     * name and year only. The result becomes the format argument of the since-text resource.
     * Callers skip this method when the date is null.
     */
    private fun getRegistrationDate(date: String): String? {
        return stringProvider.getString(
            R.string.user_on_olx_since,
            dateFormatter.format(date, "MMMM yyyy")
        )
    }

    /**
     * Checks the links in a fixed order: Facebook, LinkedIn, Twitter, YouTube, Instagram. A link
     * is kept only if it is non-null and non-empty, so the result follows that order. For example,
     * facebookUrl "" and linkedInUrl "x" give a list holding just LinkedInSite("x").
     */
    private fun getSocialMedias(socialsUrls: SocialsUrls): List<EmployerSocialSite>? {
        val employerSocialSiteList = mutableListOf<EmployerSocialSite>()
        // run(list::add) is used only to add the wrapped site. Its Boolean result is dropped.
        socialsUrls.facebookUrl?.takeIf { it.isNotEmpty() }
            ?.run { EmployerSocialSite.FacebookSite(this) }
            ?.run(employerSocialSiteList::add)
        socialsUrls.linkedInUrl?.takeIf { it.isNotEmpty() }
            ?.run { EmployerSocialSite.LinkedInSite(this) }
            ?.run(employerSocialSiteList::add)
        socialsUrls.twitterUrl?.takeIf { it.isNotEmpty() }
            ?.run { EmployerSocialSite.TwitterSite(this) }
            ?.run(employerSocialSiteList::add)
        socialsUrls.youtubeUrl?.takeIf { it.isNotEmpty() }
            ?.run { EmployerSocialSite.YoutubeSite(this) }
            ?.run(employerSocialSiteList::add)
        socialsUrls.instagramUrl?.takeIf { it.isNotEmpty() }
            ?.run { EmployerSocialSite.InstagramSite(this) }
            ?.run(employerSocialSiteList::add)
        // An empty list becomes null, so the model never holds an empty socials list.
        return if (employerSocialSiteList.isEmpty()) {
            null
        } else {
            employerSocialSiteList
        }
    }

    /**
     * Builds contact info when at least one of phone or email is non-empty. The other value is
     * passed on unchanged, even if it is null or empty. For example, phone "" with email null
     * gives null, while phone "" with email "a@b" gives CompanyContactInfo("", "a@b").
     */
    private fun mapToContactInfo(phone: String?, email: String?): CompanyContactInfo? {
        return if ((phone?.isNotEmpty() == true) || (email?.isNotEmpty() == true)) {
            CompanyContactInfo(
                phone,
                email
            )
        } else {
            null
        }
    }

    /**
     * Returns null when there is no headquarters. Otherwise a missing zip code or region becomes
     * an empty string, and city is passed on as it is.
     */
    private fun mapToHeadquarters(headquarters: GetEmployerProfileQuery.Headquarters?): CompanyHeadquarters? {
        return headquarters?.let {
            // addressName always joins street name and number with one space. A street name "Main"
            // with no number gives "Main " with a trailing space, and two missing parts give " ".
            CompanyHeadquarters(
                postcode = it.zipCode.orEmpty(),
                city = it.city,
                region = it.region.orEmpty(),
                addressName = "${it.streetName.orEmpty()} ${it.streetNumber.orEmpty()}",
                location = mapToLocation(it.lat, it.lng)
            )
        }
    }

    /**
     * Each missing coordinate falls back to 0.0 on its own. For example, lat null and lng 21.0
     * give (0.0, 21.0), so any mapped headquarters always has a location.
     */
    private fun mapToLocation(lat: Double?, lng: Double?): CompanyLocation {
        return CompanyLocation(
            lat = lat ?: 0.0,
            lng = lng ?: 0.0
        )
    }

    /**
     * Maps each step one to one and keeps its order: title becomes stepName and description
     * becomes stepDescription. An empty list gives an empty list.
     */
    private fun mapToSteps(steps: List<GetEmployerProfileQuery.Step>): List<RecruitmentStep> {
        return steps.map {
            RecruitmentStep(
                stepName = it.title,
                stepDescription = it.description
            )
        }
    }

    /**
     * Maps each BenefitType to the JobBenefit of the same name and keeps order and duplicates. A
     * null input gives null. UNKNOWN__ entries are removed, and if nothing is left the result is
     * null. For example, [REMOTE_WORK, UNKNOWN__] gives [REMOTE_WORK], while [UNKNOWN__] or []
     * gives null.
     */
    fun getBenefits(benefits: List<BenefitType>?): List<JobBenefit>? {
        return benefits?.map {
            when(it){
                BenefitType.REMOTE_WORK -> JobBenefit.REMOTE_WORK
                BenefitType.FLEXIBLE_WORKING_HOURS -> JobBenefit.FLEXIBLE_WORKING_HOURS
                BenefitType.EXTRA_DAYS_OFF -> JobBenefit.EXTRA_DAYS_OFF
                BenefitType.CHILDCARE_SUPPORT -> JobBenefit.CHILDCARE_SUPPORT
                BenefitType.ADDITIONAL_SOCIAL_BENEFITS -> JobBenefit.ADDITIONAL_SOCIAL_BENEFITS
                BenefitType.SUBSIDIED_VACATIONS -> JobBenefit.SUBSIDIED_VACATIONS
                BenefitType.SUBSIDIED_SPORTS -> JobBenefit.SUBSIDIED_SPORTS
                BenefitType.SUBSIDIED_MEALS -> JobBenefit.SUBSIDIED_MEALS
                BenefitType.PARTIES_AND_EVENTS -> JobBenefit.PARTIES_AND_EVENTS
                BenefitType.LANGUAGE_COURSES -> JobBenefit.LANGUAGE_COURSES
                BenefitType.EDUCATION_BUDGET -> JobBenefit.EDUCATION_BUDGET
                BenefitType.LIFE_INSURANCE -> JobBenefit.LIFE_INSURANCE
                BenefitType.DRINKS_AT_THE_OFFICE -> JobBenefit.DRINKS_AT_THE_OFFICE
                BenefitType.FRUITS_AT_THE_OFFICE -> JobBenefit.FRUITS_AT_THE_OFFICE
                BenefitType.FREE_MEALS -> JobBenefit.FREE_MEALS
                BenefitType.PRIVATE_MEDICAL_INSURANCE -> JobBenefit.PRIVATE_MEDICAL_INSURANCE
                BenefitType.DENTAL_CARE -> JobBenefit.DENTAL_CARE
                BenefitType.COMPANY_PHONE -> JobBenefit.COMPANY_PHONE
                BenefitType.COMPANY_CAR -> JobBenefit.COMPANY_CAR
                BenefitType.IT_EQUIPMENT_OF_CHOICE -> JobBenefit.IT_EQUIPMENT_OF_CHOICE
                BenefitType.EMPLOYEE_DISCOUNTS -> JobBenefit.EMPLOYEE_DISCOUNTS
                BenefitType.DISCOUNTS_FROM_EXTERNAL_PARTNERS -> JobBenefit.DISCOUNTS_FROM_EXTERNAL_PARTNERS
                BenefitType.RELOCATION_ASSISTANCE -> JobBenefit.RELOCATION_ASSISTANCE
                BenefitType.EMPLOYEE_REFERRAL_PROGRAM -> JobBenefit.EMPLOYEE_REFERRAL_PROGRAM
                // UNKNOWN__ maps to null so the filterNotNull that follows removes it instead of
                // letting it through.
                BenefitType.UNKNOWN__ -> null
            }
        }?.filterNotNull()?.takeIf { it.isNotEmpty() }
    }

    /**
     * Builds the profile from the details. id, companyName, tagline, description, logoUrl,
     * companySize and bannerUrl are copied as they are, and the job-offer list is passed through
     * unchanged. The registration date is formatted only when it is present. An empty website
     * becomes null. A null or empty recruitment list becomes null; otherwise each entry goes
     * through mapToRecruitmentProcess.
     */
    fun mapToEmployerProfile(
        details: EmployerProfileDetails,
        registrationDate: String?,
        employerJobOffersList: EmployerJobOfferList?
    ): EmployerProfile = EmployerProfile(
        id = details.id,
        companyName = details.companyName,
        tagline = details.tagline,
        description = details.description,
        logoUrl = details.logoUrl,
        registrationDate = registrationDate?.run { getRegistrationDate(this) },
        companySize = details.companySize,
        industry = getCompanyIndustry(details.industry),
        companyWebsiteUrl = details.companyWebsiteUrl?.takeIf { url -> url.isNotEmpty() },
        socials = getSocialMedias(details.socialsUrls),
        benefits = getBenefits(details.benefits),
        jobOffersList = employerJobOffersList,
        employerRecruitmentProcesses = details.recruitmentProcess?.takeIf { it.isNotEmpty() }?.map { mapToRecruitmentProcess(it) },
        headquarters = mapToHeadquarters(details.headquarters),
        contactInfo = mapToContactInfo(details.phone, details.email),
        bannerUrl = details.bannerUrl
    )

    /**
     * Copies the id and name as they are and maps the steps through mapToSteps, so the step order
     * is kept. The profile mapper calls it once for each recruitment entry.
     */
    fun mapToRecruitmentProcess(recruitmentProcess: GetEmployerProfileQuery.Recruitment): EmployerRecruitmentProcess {
        return EmployerRecruitmentProcess(
            id = recruitmentProcess.id,
            recruitmentName = recruitmentProcess.name,
            recruitmentSteps = mapToSteps(recruitmentProcess.steps)
        )
    }
}
