/*
 * Builds a singleton of fixed values for the apply-success page: two GraphQL candidate-profile
 * recommendations, a candidate location and profile, the page details that combine them, and a
 * settings query result. Kotlin creates the vals in declaration order on first access, so each val
 * may only use members declared above it or values from another object such as
 * JobAdRecommendationsMock. The exposed recommendation list and the page details hold the same
 * list instance. The two original recommendations stay private.
 */
package com.syletia.jobs.ad.impl.utils.mock

import com.syletia.jobs.ad.impl.CandidateProfileSettingsQuery
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.ApplySuccessPageDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.CandidateProfileData
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.CandidateProfileDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LocationDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LocationRange
import com.syletia.jobs.ad.impl.fragment.SettingsPageFragment
import com.syletia.jobs.candidateprofile.model.CandidateProfileLocation
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation
import com.syletia.jobs.candidateprofile.model.CandidateProfileSalary
import com.syletia.jobs.candidateprofile.model.CandidateProfileSalaryPeriod

/**
 * Internal, so only code in the same module can reach these values. As a Kotlin object, its vals
 * are created once and shared by every caller.
 */
internal object ApplySuccessPageMock {

    /**
     * The two recommendations differ only in id, title suffix and salary band: 1000–2000 here and
     * 4000–5000 in the second, both PLN monthly. Location, dates, source, employment type and
     * contract type are identical.
     */
    private val gqlRecommendation = CandidateProfileRecommendation(
        recommendationId = "767031730",
        source = "source",
        expirationDate = "2022-07-06T08:44:12+01:00",
        title = "Młodsza Księgowa/ Młodszy Księgowy",
        salary = CandidateProfileSalary(
            min = 1000.0,
            max = 2000.0,
            currency = "PLN",
            period = CandidateProfileSalaryPeriod.MONTHLY
        ),
        location = CandidateProfileLocation("Gniezno", "Centrum"),
        employmentType = "full_time",
        contractType = "contract"
    )

    private val gqlRecommendation2 = CandidateProfileRecommendation(
        recommendationId = "767031731",
        source = "source",
        expirationDate = "2022-07-06T08:44:12+01:00",
        title = "Młodsza Księgowa/ Młodszy Księgowy1",
        salary = CandidateProfileSalary(
            min = 4000.0,
            max = 5000.0,
            currency = "PLN",
            period = CandidateProfileSalaryPeriod.MONTHLY
        ),
        location = CandidateProfileLocation("Gniezno", "Centrum"),
        employmentType = "full_time",
        contractType = "contract"
    )
    /**
     * copy() is shallow, so the list entries equal the private recommendations without being the
     * same references, while the nested salary and location objects are still shared. The order is
     * fixed, with the lower salary band first.
     */
    val gqlRecommendationsListMock = listOf(gqlRecommendation.copy(), gqlRecommendation2.copy())

    /**
     * candidateProfileData embeds this same instance, so both values always report the same city,
     * section and TWO_KM range.
     */
    val locationDetails = LocationDetails(
        name = "lokalizacja",
        cityId = 1,
        section = 2,
        range = LocationRange.TWO_KM
    )

    /**
     * The six positional CandidateProfileDetails arguments are all null except the third, an empty
     * list. The profile therefore has a score, name, location and language, but every details
     * field is empty.
     */
    val candidateProfileData = CandidateProfileData(
        score = 10,
        name = "Adam Nowak",
        location = locationDetails,
        details = CandidateProfileDetails(
            null, null, emptyList(), null, null, null,
        ),
        language = "pl"
    )


    /**
     * Reuses gqlRecommendationsListMock by reference as the best-matching recommendations.
     * shareProfileData is true, the same as the flag in gqlSettingsQuery below.
     */
    val applySuccessPageDetailsMock = ApplySuccessPageDetails(
        recommendedJobAds = JobAdRecommendationsMock.otherJobAdRecommendationsListMock,
        bestMatchingRecommendations = gqlRecommendationsListMock,
        shareProfileData = true,
    )

    /**
     * Nests CandidateProfile, then Settings, then SettingsPageFragment, in the shape the query
     * types require. Both notification alerts and the database consent are null, while
     * shareProfileData and visibility are true.
     */
    val gqlSettingsQuery = CandidateProfileSettingsQuery.CandidateProfile(
        __typename = "__typename",
        settings = CandidateProfileSettingsQuery.Settings(
            __typename = "__typename",
            settingsPageFragment = SettingsPageFragment(
                notifications = SettingsPageFragment.Notifications(
                    jobAlerts = null,
                    applicationAlerts = null,
                    __typename = "__typename",
                ),
                candidatesDatabaseConsent = null,
                shareProfileData = true,
                visibility = true,
                __typename = "__typename",
            )
        )
    )
}
