package com.syletia.jobs.ad.impl.applysuccesspage.data.repository

import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.DrivingLicenceDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LanguageDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LocationDetails
import com.syletia.jobs.ad.model.ExperienceDetails

/**
 * The apply success page's writes to the candidate profile (the data that the page collects), bound by
 * HiltJobAdModule. Each replaces its section of the profile and answers with what was saved.
 */
interface ApplySuccessPageCollectRepository {
    suspend fun setLocation(locationDetails: LocationDetails): Result<LocationDetails>

    suspend fun setDrivingLicences(drivingLicences: List<DrivingLicenceDetails>): Result<List<DrivingLicenceDetails>>

    suspend fun setLanguages(languages: List<LanguageDetails>): Result<List<LanguageDetails>>

    suspend fun setSkills(skills: List<String>): Result<List<String>>

    suspend fun setExperiences(experiences: List<ExperienceDetails>): Result<List<ExperienceDetails>>
}
