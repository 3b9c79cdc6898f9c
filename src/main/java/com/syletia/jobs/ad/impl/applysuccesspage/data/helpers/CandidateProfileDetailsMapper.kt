/*
 * Converts candidate-profile data in both directions between Apollo GraphQL types and the app's
 * domain models. Query and mutation responses become CandidateProfileData, LanguageDetails,
 * ExperienceDetails, LocationDetails and DrivingLicenceDetails. The input mappers turn those
 * domain models back into GraphQL input objects for the save mutations. Both experience mappers
 * share one path that builds the display date range from DateUtils month-year text and string
 * resources, and the duration from DateUtils. Localized text is read through the injected
 * application context, and the injected country code is copied onto the assembled profile.
 */
package com.syletia.jobs.ad.impl.applysuccesspage.data.helpers

import android.content.Context
import com.apollographql.apollo3.api.Optional
import com.syletia.jobs.ad.impl.AutoSuggestQuery
import com.syletia.jobs.ad.impl.CandidateProfileQuery
import com.syletia.jobs.ad.impl.PreferredWorkLocationMutation
import com.syletia.jobs.ad.impl.R
import com.syletia.jobs.ad.impl.SaveExperienceMutation
import com.syletia.jobs.ad.impl.SaveLanguagesMutation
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
import com.syletia.jobs.ad.impl.utils.DateUtils
import com.syletia.jobs.ad.model.ExperienceDetails
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named

/**
 * Holds no mutable state; all inputs come from the arguments and the three injected dependencies,
 * so one instance can serve every mapping call.
 */
class CandidateProfileDetailsMapper @Inject constructor(
    @ApplicationContext val context: Context,
    @Named("country_code") val countryCode: String,
    private val dateUtils: DateUtils
) {

    /**
     * Assembles the full profile from the profile query. Absent driving licences, languages and
     * experience stay null rather than empty, while absent skills become an empty list. Education
     * is mapped directly to its names, and an unrecognized location range becomes null through
     * getValueOrNull.
     */
    fun mapCandidateProfileDetails(candidateProfileData: CandidateProfileQuery.CandidateProfile): CandidateProfileData {
        return CandidateProfileData(
            completeness = candidateProfileData.profile.completeness,
            nameSurname = mapNameSurname(candidateProfileData.profile.basicInfo),
            locationDetails = LocationDetails(
                name = candidateProfileData.preferences.location.name,
                cityId = candidateProfileData.preferences.location.cityId,
                districtId = candidateProfileData.preferences.location.districtId,
                locationRange = LocationRange.getValueOrNull(candidateProfileData.preferences.locationRange)
            ),
            candidateProfileDetails = CandidateProfileDetails(
                drivingLicenceDetailsList = candidateProfileData.profile.drivingLicense?.map { drivingLicense ->
                    DrivingLicenceDetails.getFromRawValue(
                        drivingLicense.rawValue
                    )
                },
                languageDetailsList = candidateProfileData.profile.languages?.map { mapLanguageDetails(it) },
                skillsList = candidateProfileData.profile.skills.orEmpty(),
                experienceDetailsList = candidateProfileData.profile.experience?.map { mapExperienceDetails(it) },
                educationDetailsNamesList = candidateProfileData.profile.education.map { it.name },
                hobby = candidateProfileData.profile.hobby,
            ),
            countryCode = countryCode,
            cvName = candidateProfileData.cv?.name
        )
    }

    /**
     * Joins first and last name with a single space, so firstName "A" and lastName "B" give "A B";
     * a missing basicInfo gives an empty string rather than null.
     */
    private fun mapNameSurname(basicInfo: CandidateProfileQuery.BasicInfo?): String {
        return basicInfo?.let { "${it.firstName} ${it.lastName}" } ?: ""
    }

    /**
     * Uses the rawValue of each GraphQL enum to look up the matching domain constant through
     * getRawValue.
     */
    private fun mapLanguageDetails(language: CandidateProfileQuery.Language): LanguageDetails {
        return LanguageDetails(
            language = Language.getRawValue(language.language.rawValue),
            languagesProficiency = LanguagesProficiency.getRawValue(language.proficiency.rawValue),
        )
    }

    /**
     * Copies the query's experience fields unchanged and adds the two derived display strings; the
     * list mapper for the save-experience response further down follows the same steps for its own
     * type.
     */
    private fun mapExperienceDetails(experience: CandidateProfileQuery.Experience): ExperienceDetails {
        return with(experience) {
            ExperienceDetails(
                jobTitle = jobTitle,
                employerName = employerName,
                description = description,
                startYear = startYear,
                startMonth = startMonth,
                endYear = endYear,
                endMonth = endMonth,
                ongoing = ongoing,
                dateRange = mapExperienceDateRangeText(
                    startMonth = startMonth,
                    startYear = startYear,
                    endMonth = endMonth,
                    endYear = endYear,
                    ongoing = ongoing
                ),
                duration = mapExperienceDurationText(
                    startMonth = startMonth,
                    startYear = startYear,
                    endMonth = endMonth,
                    endYear = endYear,
                )
            )
        }
    }

    /**
     * Public so callers can rebuild the range text for a single edited entry. The start text
     * always comes from DateUtils. The end text is either the ongoing label or the month-year text
     * of the end values, which may be null and are passed to DateUtils as they are.
     */
    fun mapExperienceDateRangeText(startMonth: Int, startYear: Int, endMonth: Int?, endYear: Int?, ongoing: Boolean): String {
        val startDate = dateUtils.getMonthYearText(
            month = startMonth,
            year = startYear
        )

        // When ongoing is true, endMonth and endYear are ignored for the range text, but they are
        // still used for the duration below.
        val endDate = if (ongoing) {
            context.getString(com.norravia.ui.R.string.cp_profile_education_ongoing)
        } else {
            dateUtils.getMonthYearText(
                month = endMonth,
                year = endYear
            )
        }

        // The start and end texts are substituted as the first and second arguments of the
        // separator format resource, in that order.
        return context.getString(R.string.separation_dash_format, startDate, endDate)
    }

    /**
     * Receives no ongoing flag, so the end values are passed to DateUtils whatever ongoing is,
     * including nulls.
     */
    private fun mapExperienceDurationText(startMonth: Int, startYear: Int, endMonth: Int?, endYear: Int?) =
        dateUtils.getElapsedBetweenDates(startMonth = startMonth, startYear = startYear, endMonth = endMonth, endYear = endYear)

    /**
     * A null suggestion becomes an empty string, so the result keeps the input's size and order.
     */
    fun mapSkillsAutoSuggestDetails(skillsList: List<AutoSuggestQuery.AutoSuggest?>) =
        skillsList.map { it?.name.orEmpty() }

    /**
     * Matches on displayed text values, while the mapper below matches on GraphQL raw values; the
     * two differ only in which lookup DrivingLicenceDetails performs.
     */
    fun mapDrivingLicenceDetailsFromStrings(drivingLicences: List<String>): List<DrivingLicenceDetails> =
        drivingLicences.map { DrivingLicenceDetails.getFromTextValue(it) }

    fun mapDrivingLicenceDetails(candidateProfileData: List<CandidateProfileDrivingLicenseCategory>): List<DrivingLicenceDetails> =
        candidateProfileData.map { drivingLicense -> DrivingLicenceDetails.getFromRawValue(drivingLicense.rawValue) }

    /**
     * Overload for the save-languages mutation response; it maps raw values the same way as the
     * private query mapper above.
     */
    fun mapLanguageDetails(
        candidateProfileData: List<SaveLanguagesMutation.Language>,
    ): List<LanguageDetails> =
        candidateProfileData.map { language ->
            LanguageDetails(
                language = Language.getRawValue(language.language.rawValue),
                languagesProficiency = LanguagesProficiency.getRawValue(language.proficiency.rawValue)
            )
        }

    /**
     * Reverses the UI selection. Each pair holds the displayed language text and proficiency text,
     * and each is compared with context.getString of every entry's textValue. The first match
     * wins, and no match falls back to DEFAULT. For example, if a pair's second text matches no
     * proficiency, that item gets LanguagesProficiency.DEFAULT. Each pair rescans both lists and
     * resolves the strings again. The default lists can be replaced with a narrower set.
     */
    fun mapLanguageDetails(
        languagesList: List<Pair<String, String>>,
        allLanguagesList: List<Language> = Language.list(),
        allLanguagesProficienciesList: List<LanguagesProficiency> = LanguagesProficiency.list(),
    ): List<LanguageDetails> =
        languagesList.map { language ->
            LanguageDetails(
                language = allLanguagesList.find { context.getString(it.textValue) == language.first }
                    ?: Language.DEFAULT,
                languagesProficiency = allLanguagesProficienciesList.find { context.getString(it.textValue) == language.second }
                    ?: LanguagesProficiency.DEFAULT
            )
        }

    /**
     * Uses LocationRange.getValue here, whereas the query mapper uses getValueOrNull, so an
     * unrecognized range is handled by whatever getValue does.
     */
    fun mapLocationDetails(
        candidateProfileData: PreferredWorkLocationMutation.CandidateProfile,
    ): LocationDetails = candidateProfileData.preferredLocation.run {
        LocationDetails(
            name = location.name,
            districtId = location.districtId,
            cityId = location.cityId,
            locationRange = LocationRange.getValue(locationRange)
        )
    }

    /**
     * Builds the input for the preferred-location mutation. A null range is replaced by ZERO_KM
     * before taking its value, so the input always carries a numeric range.
     */
    fun mapCandidateProfilePreferredLocationInput(locationDetails: LocationDetails): CandidateProfilePreferredLocationInput =
        CandidateProfilePreferredLocationInput(
            location = CandidateProfileLocationInput(
                name = locationDetails.name,
                cityId = locationDetails.cityId,
                districtId = locationDetails.districtId,
            ),
            locationRange = (locationDetails.locationRange ?: LocationRange.ZERO_KM).value
        )

    /**
     * Maps the save-experience mutation response. Each item goes through the same date range and
     * duration helpers as the query mapper, so edited and fetched entries display identically.
     */
    fun mapExperienceDetails(
        candidateProfileData: List<SaveExperienceMutation.Experience1>,
    ): List<ExperienceDetails> =
        candidateProfileData.map { experience ->
            with(experience) {
                ExperienceDetails(
                    jobTitle = jobTitle,
                    employerName = employerName,
                    description = description,
                    startYear = startYear,
                    startMonth = startMonth,
                    endYear = endYear,
                    endMonth = endMonth,
                    ongoing = ongoing,
                    dateRange = mapExperienceDateRangeText(
                        startMonth = startMonth,
                        startYear = startYear,
                        endMonth = endMonth,
                        endYear = endYear,
                        ongoing = ongoing
                    ),
                    duration = mapExperienceDurationText(
                        startMonth = startMonth,
                        startYear = startYear,
                        endMonth = endMonth,
                        endYear = endYear,
                    )
                )
            }
        }

    /**
     * Converts by domain enum constant name, so each name must equal a raw value of the GraphQL
     * enum. safeValueOf gives Apollo's unknown constant rather than throwing when a name does not
     * match.
     */
    fun mapCandidateProfileLanguageSkillInput(languageDetailsList: List<LanguageDetails>): List<CandidateProfileLanguageSkillInput> =
        languageDetailsList.map {
            CandidateProfileLanguageSkillInput(
                language = CandidateProfileLanguage.safeValueOf(it.language.name),
                proficiency = CandidateProfileProficiency.safeValueOf(it.languagesProficiency.name)
            )
        }

    /**
     * Optional.present wraps even null values, so a null employerName, description, endYear or
     * endMonth is sent as an explicit null instead of being left out of the request. Ongoing
     * entries therefore send their end fields as they are.
     */
    fun mapCandidateProfileExperienceInput(experienceDetailsList: List<ExperienceDetails>): List<CandidateProfileExperienceInput> =
        experienceDetailsList.map {
            CandidateProfileExperienceInput(
                jobTitle = it.jobTitle,
                employerName = Optional.present(it.employerName),
                description = Optional.present(it.description),
                startYear = it.startYear,
                startMonth = it.startMonth,
                endYear = Optional.present(it.endYear),
                endMonth = Optional.present(it.endMonth),
                ongoing = it.ongoing
            )
        }

    /**
     * Uses the same name-based conversion as the language input mapper, so DrivingLicenceDetails
     * constant names must equal the GraphQL category raw values.
     */
    fun mapCandidateProfileDrivingLicenseCategories(drivingLicenceDetailsList: List<DrivingLicenceDetails>) =
        drivingLicenceDetailsList.map { CandidateProfileDrivingLicenseCategory.safeValueOf(it.name) }
}
