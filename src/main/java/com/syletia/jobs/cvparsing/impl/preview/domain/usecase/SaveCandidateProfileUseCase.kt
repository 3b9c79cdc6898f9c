/*
 * Saves a candidate profile parsed from a CV by passing each section to its own save use case, and
 * runs the sections concurrently inside one coroutine scope. A section is saved only when it has
 * content. Its save result is sent to the update tracker and returned as a Boolean. The tracker is
 * seeded with the CV file type before any section starts, and the overall answer is true only if
 * no attempted save reports failure.
 */
package com.syletia.jobs.cvparsing.impl.preview.domain.usecase

import com.syletia.jobs.candidateprofile.model.CPBasicInfo
import com.syletia.jobs.candidateprofile.model.CandidateProfileData
import com.syletia.jobs.candidateprofile.model.CpDrivingLicenseData
import com.syletia.jobs.candidateprofile.model.CpEducationData
import com.syletia.jobs.candidateprofile.model.CpExperienceData
import com.syletia.jobs.candidateprofile.model.CpLanguageData
import com.syletia.jobs.cvparsing.impl.preview.utils.tracking.CvParsingUpdateTracker
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class SaveCandidateProfileUseCase @Inject constructor(
    private val saveCpBasicInfoUseCase: SaveCpBasicInfoUseCase,
    private val saveCpEducationUseCase: SaveCpEducationUseCase,
    private val saveCpExperienceUseCase: SaveCpExperienceUseCase,
    private val saveCpDrivingLicenseUseCase: SaveCpDrivingLicenseUseCase,
    private val saveCpLanguagesUseCase: SaveCpLanguagesUseCase,
    private val saveCpSkillsUseCase: SaveCpSkillsUseCase,
    private val saveCpHobbyUseCase: SaveCpHobbyUseCase,
    private val cvParsingUpdateTracker: CvParsingUpdateTracker,
) {
    /**
     * Returns the AND of seven section outcomes. For example, if education fails while the other
     * sections succeed or are skipped, the awaited list is [true, false, true, true, true, true,
     * true] and the result is false. Because the work runs in coroutineScope, an exception from
     * any section cancels the others and is rethrown to the caller.
     */
    suspend operator fun invoke(
        candidateProfileData: CandidateProfileData,
        cvFileType: String?,
    ): Boolean = coroutineScope {
        // Called before the async blocks are created, so the default data is set before any
        // section's track call can run.
        cvParsingUpdateTracker.setDefaultData(cvFileType)

        // Sections with nothing to save count as successful
        return@coroutineScope listOf(
            async {
                // Unlike the other sections, basic info is read without a null check and is
                // skipped only when isCandidateDatabaseBasicInfoAvailable returns false.
                val cpBasicInfo = candidateProfileData.cpBasicInfo
                    .takeIf { it.isCandidateDatabaseBasicInfoAvailable() }
                    ?: return@async true
                return@async saveBasicInfoAndTrack(cpBasicInfo)
            },
            async {
                // Education is read without a null check, and only an empty list skips it.
                val educationList = candidateProfileData.educationList
                    .takeIf { it.isNotEmpty() } ?: return@async true
                return@async saveEducationAndTrack(educationList)
            },
            async {
                val experienceList = candidateProfileData.experienceList
                    ?.takeIf { it.isNotEmpty() } ?: return@async true
                return@async saveExperienceAndTrack(experienceList)
            },
            async {
                val drivingLicenseList = candidateProfileData.drivingLicenseList
                    ?.takeIf { it.isNotEmpty() } ?: return@async true
                return@async saveDrivingLicenseAndTrack(drivingLicenseList)
            },
            async {
                val languagesList = candidateProfileData.languagesList
                    ?.takeIf { it.isNotEmpty() } ?: return@async true
                return@async saveLanguagesAndTrack(languagesList)
            },
            async {
                val skillsList = candidateProfileData.skillsList
                    ?.takeIf { it.isNotEmpty() } ?: return@async true
                return@async saveSkillsAndTrack(skillsList)
            },
            async {
                // A hobby made only of whitespace counts as blank and is skipped.
                val hobby = candidateProfileData.hobby
                    ?.takeIf { it.isNotBlank() } ?: return@async true
                return@async saveHobbyAndTrack(hobby)
            },
        ).awaitAll().all { it }
    }

    /**
     * Each helper passes the same isSuccess flag to the tracker and to the caller, so failures are
     * tracked too. If the save use case throws instead, the tracker call is not reached.
     */
    private suspend fun saveBasicInfoAndTrack(cpBasicInfo: CPBasicInfo): Boolean {
        val result = saveCpBasicInfoUseCase.invoke(cpBasicInfo)
        cvParsingUpdateTracker.trackEventCvParseSaveBasic(result.isSuccess)
        return result.isSuccess
    }

    private suspend fun saveEducationAndTrack(educationList: List<CpEducationData>): Boolean {
        val result = saveCpEducationUseCase.invoke(educationList)
        cvParsingUpdateTracker.trackEventCvParseEducation(result.isSuccess)
        return result.isSuccess
    }

    private suspend fun saveExperienceAndTrack(experienceList: List<CpExperienceData>): Boolean {
        val result = saveCpExperienceUseCase.invoke(experienceList)
        cvParsingUpdateTracker.trackEventCvParseExperience(result.isSuccess)
        return result.isSuccess
    }

    private suspend fun saveDrivingLicenseAndTrack(drivingLicenseList: List<CpDrivingLicenseData>): Boolean {
        val result = saveCpDrivingLicenseUseCase.invoke(drivingLicenseList)
        cvParsingUpdateTracker.trackEventCvParseDrivingLicense(result.isSuccess)
        return result.isSuccess
    }

    private suspend fun saveLanguagesAndTrack(languagesList: List<CpLanguageData>): Boolean {
        val result = saveCpLanguagesUseCase.invoke(languagesList)
        cvParsingUpdateTracker.trackEventCvParseLanguage(result.isSuccess)
        return result.isSuccess
    }

    private suspend fun saveSkillsAndTrack(skillsList: List<String>): Boolean {
        val result = saveCpSkillsUseCase.invoke(skillsList)
        cvParsingUpdateTracker.trackEventCvParseSkills(result.isSuccess)
        return result.isSuccess
    }

    /**
     * Follows the same save, track and return order as the other helpers, and sends the hobby
     * outcome to its own tracker event.
     */
    private suspend fun saveHobbyAndTrack(hobby: String): Boolean {
        val result = saveCpHobbyUseCase.invoke(hobby)
        cvParsingUpdateTracker.trackEventCvParseHobby(result.isSuccess)
        return result.isSuccess
    }
}
