/*
 * Translates candidate-database consent between the profile page fragment's data and the domain
 * model, in both directions: reading builds a CandidateDatabaseConsent through its parse methods,
 * and writing back reduces it to a Boolean.
 */
package com.syletia.jobs.candidateprofile.impl.profile.data.helpers

import com.syletia.jobs.candidateprofile.impl.fragment.ProfilePageFragment
import com.syletia.jobs.candidateprofile.model.CPBasicInfo
import com.syletia.jobs.candidateprofile.model.CandidateDatabaseConsent
import javax.inject.Inject

class CandidateDatabaseMapper @Inject constructor() {

    fun mapCPBasicInfo(basicInfo: ProfilePageFragment.BasicInfo?): CPBasicInfo? {
        // Null basic info gives null; the fields are passed by position, so their order must match
        // the CPBasicInfo constructor.
        return basicInfo?.let {
            CPBasicInfo(it.firstName, it.lastName, it.phoneNumber, it.emailAddress, it.yearOfBirth)
        }
    }

    fun mapCandidateDatabaseConsent(
        candidatesDatabaseConsent: Boolean?,
        cityId: Int?,
        basicData: ProfilePageFragment.BasicInfo?
    ): CandidateDatabaseConsent {
        // A missing city id is passed on as 0.
        return CandidateDatabaseConsent.parse(candidatesDatabaseConsent, cityId ?: 0, mapCPBasicInfo(basicData))
    }

    fun mapCandidatesDatabaseConsentInput(candidateDatabaseConsent: CandidateDatabaseConsent): Boolean {
        return candidateDatabaseConsent == CandidateDatabaseConsent.VISIBLE
    }

    fun mapCandidateDatabaseConsent(candidatesDatabaseConsentSetting: Boolean): CandidateDatabaseConsent {
        return CandidateDatabaseConsent.parse(candidatesDatabaseConsentSetting)
    }
}
