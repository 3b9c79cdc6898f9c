/*
 * Sample candidate-profile data, with one profile written out in several shapes: GraphQL query and
 * mutation responses, mutation inputs, domain models and plain strings. The shapes agree with each
 * other. They share id 10 and the location "Poznan, Górczyn" at 10/100 with range 2. Languages are
 * EN advanced and PL beginner, licence categories are A, D and C1PLUSE, and there are two
 * education names, two skills and two experiences. Many values are built from earlier vals in the
 * same object, and these initialise top to bottom, so a val must stay below the vals it reads or
 * it would read null.
 */
package com.syletia.jobs.ad.impl.utils.mock

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Optional
import com.norravia.common.location.Location
import com.syletia.jobs.ad.impl.AutoSuggestQuery
import com.syletia.jobs.ad.impl.CandidateProfileQuery
import com.syletia.jobs.ad.impl.PreferredWorkLocationMutation
import com.syletia.jobs.ad.impl.SaveDrivingLicenseMutation
import com.syletia.jobs.ad.impl.SaveExperienceMutation
import com.syletia.jobs.ad.impl.SaveLanguagesMutation
import com.syletia.jobs.ad.impl.SaveOtherSkillsMutation
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.ApplySuccessPageSection
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.CandidateProfileData
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.CandidateProfileDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.DrivingLicenceDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.Language
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LanguageDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LanguagesProficiency
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LocationDetails
import com.syletia.jobs.ad.impl.applysuccesspage.domain.model.candidateprofile.LocationRange
import com.syletia.jobs.ad.impl.type.CandidateProfileDrivingLicenseCategory
import com.syletia.jobs.ad.impl.type.CandidateProfileExperienceInput
import com.syletia.jobs.ad.impl.type.CandidateProfileLanguage
import com.syletia.jobs.ad.impl.type.CandidateProfileLanguageSkillInput
import com.syletia.jobs.ad.impl.type.CandidateProfileLocationInput
import com.syletia.jobs.ad.impl.type.CandidateProfilePreferredLocationInput
import com.syletia.jobs.ad.impl.type.CandidateProfileProficiency
import com.syletia.jobs.ad.model.ExperienceDetails

/**
 * A single shared instance, so every caller sees the same objects; lists come from listOf and are
 * typed as read-only List.
 */
@StabilityInferred(parameters = 0)
object CandidateProfileMock {
    /**
     * Covers both experience paths: a closed job from month 1 of 2000 to month 5 of 2006, and a
     * current job whose company, responsibilities and end dates are null. These rows reappear in
     * the input list, the mutation response list and the domain list below.
     */
    val gqlExperienceList = listOf(
        CandidateProfileQuery.Experience(
            jobPosition = "Tester oprogramowania",
            company = "Acme Corp",
            responsibilities = "Testowanie oprogramowania i pracowanie",
            startMonth = 1,
            startYear = 2000,
            endMonth = 5,
            endYear = 2006,
            isCurrent = false,
            __typename = "__typename"
        ),
        CandidateProfileQuery.Experience(
            jobPosition = "Tester oprogramowaniaasdasdasdasdasdawsdasdasfasdfasdasdasdad",
            company = null,
            responsibilities = null,
            startMonth = 1,
            startYear = 2000,
            endMonth = null,
            endYear = null,
            isCurrent = true,
            __typename = "__typename"
        )
    )
    /**
     * The two names here match educationDetailsNamesListMock, which the domain profile uses.
     */
    val gqlEducationList = listOf(CandidateProfileQuery.Education("Uniwersytet 1"), CandidateProfileQuery.Education("Uniwersytet 2"))
    /**
     * The order A, D, C1PLUSE is kept in the domain list, the mutation list and the strings list,
     * so index i means the same licence in each.
     */
    val gqlDrivingLicenceList: List<CandidateProfileDrivingLicenseCategory> =
        listOf(CandidateProfileDrivingLicenseCategory.A, CandidateProfileDrivingLicenseCategory.D, CandidateProfileDrivingLicenseCategory.C1PLUSE)
    /**
     * EN/ADVANCED then PL/BEGINNER, the same pairs and order as the mutation, input, domain and
     * string-pair lists further down.
     */
    val gqlLanguages = listOf(
        CandidateProfileQuery.Language(CandidateProfileLanguage.EN, CandidateProfileProficiency.ADVANCED, "__typename"),
        CandidateProfileQuery.Language(CandidateProfileLanguage.PL, CandidateProfileProficiency.BEGINNER, "__typename")
    )
    /**
     * Shared by the query profile, the skills mutation response and the domain details; the
     * auto-suggest entries use the same two strings.
     */
    val skillsListMock = listOf("microsoft office knowledge", "sanepid book")
    /**
     * City, latitude 10, longitude 100, then range 2; the domain form of the same place pairs
     * these coordinates with LocationRange.TWO_KM.
     */
    val gqlPreferences =
        CandidateProfileQuery.Preferences(CandidateProfileQuery.Location("Poznan, Górczyn", 10, 100, "__typename"), 2, "__typename")
    /**
     * Holds the first and last name that candidateProfileDataMock joins with one space into
     * fullName.
     */
    val basicInfo =
        CandidateProfileQuery.BasicInfo("Jan", "Kowalski", "__typename")
    /**
     * Profile id 10 is the same id used by the mutation responses and the domain data; the last
     * argument is left null.
     */
    val candidateProfileQuery = CandidateProfileQuery.CandidateProfile(
        CandidateProfileQuery.Profile(
            10,
            basicInfo,
            gqlEducationList,
            gqlExperienceList,
            gqlDrivingLicenceList,
            gqlLanguages,
            skillsListMock,
            "hobby"
        ),
        gqlPreferences,
        null
    )
    val candidateProfileQueryMock = CandidateProfileQuery.Data(candidateProfileQuery, "__typename")

    /**
     * Mutation response for the same location as gqlPreferences, with no __typename fields.
     */
    val preferredWorkLocationMutationMock = PreferredWorkLocationMutation.CandidateProfile(
        PreferredWorkLocationMutation.PreferredLocation(PreferredWorkLocationMutation.Location("Poznan, Górczyn", 10, 100), 2)
    )
    /**
     * The input form of the same city, coordinates and range 2, used when sending the location
     * rather than reading it.
     */
    val candidateProfilePreferredLocationInputMock =
        CandidateProfilePreferredLocationInput(CandidateProfileLocationInput("Poznan, Górczyn", 10, 100), 2)
    val preferredWorkLocationMutationDataMock = PreferredWorkLocationMutation.Data(preferredWorkLocationMutationMock)

    val locationRangeMock = LocationRange.TWO_KM
    val locationDetailsMock = LocationDetails(cityName = "Poznan, Górczyn", latitude = 10, longitude = 100, locationRange = locationRangeMock)
    /**
     * Gives the empty location case next to the filled one.
     */
    val locationDetailsEmptyMock = LocationDetails.emptyLocationDetails

    /**
     * Unlike the other location shapes, latitude and longitude are strings here, "10" and "100".
     */
    val locationMock = Location(
        cityAreaName = "Poznan, Górczyn",
        lat = "10",
        lng = "100",
    )
    val drivingLicenceDetailsListMock = listOf(DrivingLicenceDetails.A, DrivingLicenceDetails.D, DrivingLicenceDetails.C1PLUSE)
    val candidateProfileDrivingLicenseCategoryListMock =
        listOf(CandidateProfileDrivingLicenseCategory.A, CandidateProfileDrivingLicenseCategory.D, CandidateProfileDrivingLicenseCategory.C1PLUSE)
    /**
     * Display labels in licence order; C1PLUSE is written as "C1+E".
     */
    val drivingLicencesStringsListMock = listOf("A", "D", "C1+E")
    /**
     * Uses id 10 and the licence list in the same order as the query profile.
     */
    val saveDrivingLicenseMutationData = SaveDrivingLicenseMutation.Data(
        SaveDrivingLicenseMutation.CandidateProfile(
            SaveDrivingLicenseMutation.DrivingLicense(10, candidateProfileDrivingLicenseCategoryListMock)
        )
    )
    val saveLanguagesMutationLanguagesListMock = listOf(
        SaveLanguagesMutation.Language(CandidateProfileLanguage.EN, CandidateProfileProficiency.ADVANCED),
        SaveLanguagesMutation.Language(CandidateProfileLanguage.PL, CandidateProfileProficiency.BEGINNER)
    )

    val saveLanguagesMutationLanguagesDataMock = SaveLanguagesMutation.Data(
        SaveLanguagesMutation.CandidateProfile(
            SaveLanguagesMutation.Languages(
                10,
                saveLanguagesMutationLanguagesListMock
            )
        )
    )

    /**
     * Lower-case language and proficiency names in the same order as the enum-based lists.
     */
    val languagesPairStringsListMock = listOf(Pair("english", "advanced"), Pair("polish", "beginner"))
    val candidateProfileLanguageSkillInputListMock = listOf(
        CandidateProfileLanguageSkillInput(CandidateProfileLanguage.EN, CandidateProfileProficiency.ADVANCED),
        CandidateProfileLanguageSkillInput(CandidateProfileLanguage.PL, CandidateProfileProficiency.BEGINNER)
    )
    val languageDetails1 = LanguageDetails(
        language = Language.EN,
        languageProficiency = LanguagesProficiency.ADVANCED
    )
    val languageDetails2 = LanguageDetails(
        language = Language.PL,
        languageProficiency = LanguagesProficiency.BEGINNER
    )
    val languagesDetailsListMock = listOf(languageDetails1, languageDetails2)

    /**
     * Reuses skillsListMock, so the saved skills equal the profile skills.
     */
    val saveSkillsMutationDataMock = SaveOtherSkillsMutation.Data(
        SaveOtherSkillsMutation.CandidateProfile(
            skills = SaveOtherSkillsMutation.Skills(
                id = 10,
                skillsListMock
            )
        )
    )
    /**
     * Returns exactly the two skill strings, so a suggestion list and the saved skills line up
     * item by item.
     */
    val autoSuggestQueryAutoSuggestListMock = listOf(
        AutoSuggestQuery.AutoSuggest("microsoft office knowledge", "__typename"),
        AutoSuggestQuery.AutoSuggest("sanepid book", "__typename")
    )
    val autoSuggestQueryDataMock = AutoSuggestQuery.Data(
        AutoSuggestQuery.CandidateProfile(
            autoSuggestQueryAutoSuggestListMock,
            "__typename"
        )
    )

    /**
     * workPeriod and workYearsCount are fixed strings, not computed here. With startMonth 1 shown
     * as February and endMonth 5 as June, the months read as zero-based. February 2000 to June
     * 2006 gives the stated 6 years, 4 months.
     */
    val experienceDetails1 = ExperienceDetails(
        jobPosition = "Tester oprogramowania",
        company = "Acme Corp",
        responsibilities = "Testowanie oprogramowania i pracowanie",
        startYear = 2000,
        startMonth = 1,
        endMonth = 5,
        endYear = 2006,
        isCurrent = false,
        workPeriod = "February 2000 - June 2006",
        workYearsCount = "6 years, 4 months",
    )
    /**
     * copy keeps startYear 2000 and startMonth 1, clears the end dates and marks the job current;
     * both text fields stay literal.
     */
    val experienceDetails2 = experienceDetails1.copy(
        jobPosition = "Tester oprogramowaniaasdasdasdasdasdawsdasdasfasdfasdasdasdad",
        company = null,
        responsibilities = null,
        endMonth = null,
        endYear = null,
        isCurrent = true,
        workPeriod = "February 2000 - ongoing",
        workYearsCount = "23 years, 4 months",
    )
    val experienceDetailsListMock = listOf(experienceDetails1, experienceDetails2)

    val educationDetailsNamesListMock = listOf(
        "Uniwersytet 1",
        "Uniwersytet 2"
    )
    /**
     * Apollo Optional.present(null) sends the field with an explicit null, unlike Optional.Absent,
     * which omits it. The current job therefore sends its null company, responsibilities and end
     * dates.
     */
    val candidateProfileExperienceInputListMock = listOf(
        CandidateProfileExperienceInput(
            jobPosition = "Tester oprogramowania",
            company = Optional.present("Acme Corp"),
            responsibilities = Optional.present("Testowanie oprogramowania i pracowanie"),
            startYear = 2000,
            startMonth = 1,
            endMonth = Optional.present(5),
            endYear = Optional.present(2006),
            isCurrent = false,
        ),
        CandidateProfileExperienceInput(
            jobPosition = "Tester oprogramowaniaasdasdasdasdasdawsdasdasfasdfasdasdasdad",
            company = Optional.present(null),
            responsibilities = Optional.present(null),
            startYear = 2000,
            startMonth = 1,
            endMonth = Optional.present(null),
            endYear = Optional.present(null),
            isCurrent = true,
        )
    )
    /**
     * Response form of the same two experiences, with plain nullable fields instead of Optional.
     */
    val SaveExperienceMutationExperienceListMock = listOf(
        SaveExperienceMutation.Experience1(
            jobPosition = "Tester oprogramowania",
            company = "Acme Corp",
            responsibilities = "Testowanie oprogramowania i pracowanie",
            startMonth = 1,
            startYear = 2000,
            endMonth = 5,
            endYear = 2006,
            isCurrent = false
        ),
        SaveExperienceMutation.Experience1(
            jobPosition = "Tester oprogramowaniaasdasdasdasdasdawsdasdasfasdfasdasdasdad",
            company = null,
            responsibilities = null,
            startMonth = 1,
            startYear = 2000,
            endMonth = null,
            endYear = null,
            isCurrent = true
        )
    )
    /**
     * LOCATION is the section set on candidateProfileDataMock and the first entry in the section
     * lists below.
     */
    val applySuccessPageSectionMock = ApplySuccessPageSection.LOCATION
    val applySuccessPageSection2Mock = ApplySuccessPageSection.DRIVING_LICENCE

    /**
     * Domain form of the whole profile: id 10, the domain location, and details built from the
     * domain lists above. It also carries language code "pl" and the LOCATION section.
     */
    val candidateProfileDataMock = CandidateProfileData(
        id = 10,
        fullName = "Jan Kowalski",
        locationDetails = locationDetailsMock,
        candidateProfileDetails = CandidateProfileDetails(
            drivingLicenceDetailsList = drivingLicenceDetailsListMock,
            languagesDetailsList = languagesDetailsListMock,
            skillsList = skillsListMock,
            experienceList = experienceDetailsListMock,
            educationNamesList = educationDetailsNamesListMock,
            aboutMe = "hobby"
        ),
        currentLanguageCode = "pl",
        applySuccessPageSection = applySuccessPageSectionMock
    )

    /**
     * Three-section list starting at LOCATION; the next list is the same minus LOCATION.
     */
    val applySuccessPageSectionsListMock = listOf(applySuccessPageSectionMock, applySuccessPageSection2Mock, ApplySuccessPageSection.SKILLS)
    val applySuccessPageSectionsList2Mock = listOf(applySuccessPageSection2Mock, ApplySuccessPageSection.SKILLS)
    /**
     * Holds all five sections used in this object, in the order location, driving licence,
     * languages, skills, experience.
     */
    val applySuccessPageSectionsListAllMock = listOf(
        applySuccessPageSectionMock,
        applySuccessPageSection2Mock,
        ApplySuccessPageSection.LANGUAGES,
        ApplySuccessPageSection.SKILLS,
        ApplySuccessPageSection.EXPERIENCE
    )
}
