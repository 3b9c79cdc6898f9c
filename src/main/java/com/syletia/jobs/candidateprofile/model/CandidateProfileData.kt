package com.syletia.jobs.candidateprofile.model

/**
 * A candidate profile as a parsed CV fills it: the basic data and each section, null where the CV gave none.
 */
data class CandidateProfileData(
    val cpBasicInfo: CPBasicInfo = CPBasicInfo.empty,
    val educationList: List<CpEducationData> = emptyList(),
    val experienceList: List<CpExperienceData>? = null,
    val drivingLicenseList: List<CpDrivingLicenseData>? = null,
    val languagesList: List<CpLanguageData>? = null,
    val skillsList: List<String>? = null,
    val hobby: String? = null,
)

data class CpEducationData(
    val schoolName: String,
    val specialty: String?,
    val startYear: Int,
    val endYear: Int?,
    val isOngoing: Boolean,
)

data class CpExperienceData(
    val jobTitle: String,
    val employerName: String?,
    val description: String?,
    val startYear: Int,
    val startMonth: Int,
    val endYear: Int?,
    val endMonth: Int?,
    val isOngoing: Boolean,
)

/** A driving licence category by its schema name (A, B, BPLUSE...). */
data class CpDrivingLicenseData(val category: String)

/** A language and its proficiency by their schema names (EN, FLUENT...). */
data class CpLanguageData(val language: String, val proficiency: String)
