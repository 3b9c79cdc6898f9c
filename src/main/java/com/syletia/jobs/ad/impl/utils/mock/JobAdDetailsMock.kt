/*
 * Provides fixed instances of job-ad detail types at several layers: GraphQL results (last
 * application, apply validation, job offer employer, employers), response models and formatted
 * domain values. Related values are paired across layers. For example, gqlLastApplication and
 * mockJobAdLastApplication share adId, status and stageChangedAt, while the applied date is an ISO
 * timestamp in one and a day.month.year string in the other. The formatted user profiles vary only
 * the online flag and lastSeen text. mockJobAdDetails is assembled from earlier vals, which object
 * members initialise top to bottom.
 */
package com.syletia.jobs.ad.impl.utils.mock

import com.syletia.jobs.ad.impl.ApplyValidationQuery
import com.syletia.jobs.ad.impl.LastApplicationQuery
import com.syletia.jobs.ad.impl.jobad.domain.model.AdApplyCountResponse
import com.syletia.jobs.ad.impl.jobad.domain.model.EmployerData
import com.syletia.jobs.ad.impl.jobad.domain.model.EmployerParams
import com.syletia.jobs.ad.impl.jobad.domain.model.EmployersData
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdAppliesCount
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdDetails
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdEmployerDetails
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdFormattedUserProfile
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdLastApplication
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdUserProfile
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdUserProfileResponse
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdUserProfileResponseDetails
import com.syletia.jobs.ad.impl.jobad.domain.model.JobAdViewsCount
import com.syletia.jobs.ad.impl.jobad.domain.model.MessageResponseTime
import com.syletia.jobs.ad.joboffer.EmployersQuery
import com.syletia.jobs.ad.joboffer.JobOfferQuery
import com.syletia.jobs.employerprofile.domain.models.CompanyInfo
import com.syletia.jobs.employerprofile.domain.models.EmployerRecruitmentProcess
import com.syletia.jobs.employerprofile.domain.models.JobBenefit
import com.syletia.jobs.employerprofile.domain.models.RecruitmentStep
import java.util.ArrayList
import java.util.Date

internal object JobAdDetailsMock {

    /**
     * A compile-time constant, and mockJobAdViewsCount wraps it, so changing it changes the view
     * count.
     */
    const val count = 10
    /**
     * Three literals are concatenated into one constant string, and the last piece ends with a
     * trailing space.
     */
    const val mockGdprClause =
        "By submitting your application for this position, you consent to the processing of your " +
            "personal data by us for the purposes of the recruitment process, " +
            "in accordance with the General Data Protection Regulation (GDPR) and our Data Protection Policy. "

    val mockJobAdViewsCount = JobAdViewsCount(count)
    /**
     * The applied date is a preformatted display string, unlike the ISO timestamp in
     * gqlLastApplication.
     */
    val mockJobAdLastApplication = JobAdLastApplication(
        appliedDate = "30.01.2023",
        adId = "57db166a-4fd8-4e48-95ca-e4b2a7d15e3e",
        status = "status",
        stageChangedAt = "0001-01-01T00:00:00Z"
    )

    /**
     * adId, status and stageChangedAt match mockJobAdLastApplication exactly. __typename carries
     * the GraphQL type name.
     */
    val gqlLastApplication = LastApplicationQuery.LatestApplication(
        appliedDate = "2023-01-30T14:37:43.177686893Z",
        adId = "57db166a-4fd8-4e48-95ca-e4b2a7d15e3e",
        status = "status",
        stageChangedAt = "0001-01-01T00:00:00Z",
        __typename = "CandidateProfileLatestApplication",
    )

    /**
     * Timestamps stay as ISO-8601 strings with nanosecond fractions. Both time and percentage in
     * responseTime are null.
     */
    val jobAdUserProfileResponse = JobAdUserProfileResponse(
        JobAdUserProfileResponseDetails(
            online = false,
            lastSeen = "2023-01-24T13:32:32.177686893Z",
            responseTime = MessageResponseTime(
                time = null,
                percentage = null
            ),
            onOlxSince = "2022-07-06T08:44:12.177686893Z"
        )
    )

    /**
     * Holds Date objects instead of strings, with currentTime null and online false, the same as
     * in jobAdUserProfileResponse.
     */
    val jobAdUserProfile = JobAdUserProfile(
        online = false,
        lastSeen = Date(1674567152L),
        currentTime = null,
        onOlxSince = Date(1657097052L)
    )

    /**
     * The formatted profiles below keep currentTime null and the same membership text. Only the
     * online flag and lastSeen change.
     */
    val mockJobAdFormattedUserProfile = JobAdFormattedUserProfile(
        online = false,
        lastSeen = "Last seen 24.01.2023",
        currentTime = null,
        onOlxSince = "On OLX since July 2022"
    )

    /**
     * The only formatted profile with online set to true.
     */
    val mockJobAdFormattedUserProfileOnlineNow = JobAdFormattedUserProfile(
        online = true,
        lastSeen = "Online now",
        currentTime = null,
        onOlxSince = "On OLX since July 2022"
    )
    val mockJobAdFormattedUserProfileToday = JobAdFormattedUserProfile(
        online = false,
        lastSeen = "Last seen today at 13:32",
        currentTime = null,
        onOlxSince = "On OLX since July 2022"
    )

    val mockJobAdFormattedUserProfileYesterday = JobAdFormattedUserProfile(
        online = false,
        lastSeen = "Last seen today at 13:32",
        currentTime = null,
        onOlxSince = "On OLX since July 2022"
    )

    val mockJobAdFormattedUserProfileOverAMonth = JobAdFormattedUserProfile(
        online = false,
        lastSeen = "Last seen over a month ago",
        currentTime = null,
        onOlxSince = "On OLX since July 2022"
    )

    /**
     * Mixes positional and named arguments. Kotlin accepts positional arguments after named ones
     * only while each named argument sits in its own parameter position, so reordering the
     * constructor's parameters would break this call.
     */
    val mockJobAdEmployerDetails = JobAdEmployerDetails(
        true,
        description = "Company Description",
        companyName = "Company Name",
        null,
        null,
        params = EmployerParams(
            false,
            "TestUuid",
            null
        ),
        null
    )

    /**
     * copy() keeps every field not named here from mockJobAdEmployerDetails, including the leading
     * flag and the nulls. params is replaced whole by one holding two benefits and one recruitment
     * process with a single step.
     */
    val mockJobAdEmployerDetailsForInfoSection = mockJobAdEmployerDetails.copy(
        description = "This is a very long description. This is a very long description." +
            "This is a very long description. This is a very long description." +
            "This is a very long description. This is a very long description. " +
            "This is a very long description. This a is very long description.",
        companyName = "Long Company name with two lines ",
        params = EmployerParams(
            true,
            null,
            CompanyInfo(
                benefits = listOf(
                    JobBenefit.ADDITIONAL_SOCIAL_BENEFITS,
                    JobBenefit.COMPANY_CAR
                ),
                listOf(
                    EmployerRecruitmentProcess(
                        "id",
                        "Recruitment",
                        steps = listOf(
                            RecruitmentStep("title", "description")
                        )
                    )
                ),
                tagline = "Brightmart is the best but this tagline can be longer."
            )
        )
    )

    /**
     * Positional arguments: last application, views count, formatted profile, two booleans, then
     * employer details. All are reused by reference from the vals above.
     */
    val mockJobAdDetails = JobAdDetails(
        mockJobAdLastApplication,
        mockJobAdViewsCount,
        mockJobAdFormattedUserProfile,
        false,
        true,
        mockJobAdEmployerDetails
    )

    /**
     * An empty mutable list, so it holds no validation messages.
     */
    val mockJobAdApplyValidationSuccess = ArrayList<String>()

    /**
     * Holds one code string, the same text as the message of the error in
     * mockJobAdApplyValidationErrors.
     */
    val mockJobAdApplyValidationSuccessErrors = arrayListOf("APPLICATIONS_LIMIT_REACHED_FOR_ADS")

    /**
     * An Apollo Error built with only its message. The other four constructor arguments are null.
     */
    val mockJobAdApplyValidationErrors = arrayListOf(
        com.apollographql.apollo3.api.Error(
            "APPLICATIONS_LIMIT_REACHED_FOR_ADS",
            null,
            null,
            null,
            null
        )
    )

    val gqlApplyValidation = ApplyValidationQuery.ApplyValidation(true, "CandidateProfileLatestApplication")

    val mockJobAdAppliesCount = JobAdAppliesCount(true)
    /**
     * Wraps mockJobAdAppliesCount by reference, so both values report the same true flag.
     */
    val mockAdApplyCountResponse = AdApplyCountResponse(mockJobAdAppliesCount)

    /**
     * An employer with a non-public profile, no company info and literal strings for the banner
     * and logo thumbnail.
     */
    val mockJobOfferEmployer = JobOfferQuery.Employer(
        accessibilityInfo = true,
        description = "Company Description",
        publicProfile = false,
        companyName = "Company Name",
        bannerUrl = "banner_url",
        companyInfo = null,
        logoThumbnails = JobOfferQuery.LogoThumbnails("logo_thumbnail_size_m"),
    )
    /**
     * Its id "1" matches a key in mockEmployersData.
     */
    val mockEmployer = EmployersQuery.Employer("1", true, EmployersQuery.LogoThumbnails("https://employer_image_url"))
    private val mockEmployerData = EmployerData(true, "https://employer_image_url")
    /**
     * Maps two ids to employer data. Id "1" keeps showLogo true, and id "2" is a copy with
     * showLogo false, so both logo-visibility cases are present.
     */
    val mockEmployersData = EmployersData(mapOf("1" to mockEmployerData, "2" to mockEmployerData.copy(showLogo = false)))
}
