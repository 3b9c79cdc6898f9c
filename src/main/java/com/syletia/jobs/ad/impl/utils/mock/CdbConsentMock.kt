/*
 * Holds one shared set of candidate-database-consent values. The same four contact details appear
 * in both the query's BasicInfo type and the CPBasicInfo model, alongside settings, a preferred
 * location and a saved-consent mutation result. The query profile is assembled from the smaller
 * vals declared before it, which Kotlin initialises in order.
 */
package com.syletia.jobs.ad.impl.utils.mock

import com.syletia.jobs.ad.impl.CandidatesDatabaseConsentQuery
import com.syletia.jobs.ad.impl.SaveCandidatesDatabaseConsentMutation
import com.syletia.jobs.candidateprofile.model.CPBasicInfo

object CdbConsentMock {
    /**
     * Passes the four arguments by position, in the same order and with the same values as
     * cpBasicInfoMock, so both types carry identical details.
     */
    val cdbConsentBasicInfoMock = CandidatesDatabaseConsentQuery.BasicInfo(
        "Adam",
        "Nowak",
        "600000000",
        "adam.nowak@mail.example"
    )

    val cpBasicInfoMock = CPBasicInfo(
        "Adam",
        "Nowak",
        "600000000",
        "adam.nowak@mail.example"
    )

    val settingsMock = CandidatesDatabaseConsentQuery.Settings(true)

    val locationMock = CandidatesDatabaseConsentQuery.Location(13983)

    val preferencesMock = CandidatesDatabaseConsentQuery.Preferences(locationMock)

    /**
     * Reuses settingsMock, cdbConsentBasicInfoMock and preferencesMock by reference, so this
     * profile's settings flag is true.
     */
    val candidatesDatabaseConsentQueryMock = CandidatesDatabaseConsentQuery.CandidateProfile(
        settings = settingsMock,
        profile = CandidatesDatabaseConsentQuery.Profile(
            basicInfo = cdbConsentBasicInfoMock
        ),
        preferences = preferencesMock
    )

    /**
     * Reports the saved consent value as true.
     */
    val SaveCandidatesDatabaseConsentMutationMock = SaveCandidatesDatabaseConsentMutation.CandidateProfile(
        candidatesDatabaseConsentSetting = SaveCandidatesDatabaseConsentMutation.CandidatesDatabaseConsentSetting(
            value = true,
            __typename = ""
        ),
        __typename = ""
    )
}
