/*
 * Turns each candidate-profile read or write into one suspend call on a shared Apollo GraphQL
 * client, and returns the outcome as a DataResult. Every method follows the same path: it builds
 * the generated query or mutation, awaits the response, wraps non-null response data in Success,
 * maps null data to Empty, and turns any thrown Throwable into Error.Exception. Some methods
 * reshape the caller's input first. Fragment lists go through CandidateProfileInputMapper,
 * nullable values are wrapped with Input.fromNullable, and location and salary values are packed
 * into generated input objects. The methods share no state beyond the client, so callers may
 * invoke them in any order.
 */
package com.syletia.candidateprofile.profile.domain.usecases

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.norravia.common.model.Location
import com.norravia.common.result.DataResult
import com.syletia.candidateprofile.CandidateProfileDashboardQuery
import com.syletia.candidateprofile.CandidateProfileNewJobQuery
import com.syletia.candidateprofile.CandidateProfileRecommendationsQuery
import com.syletia.candidateprofile.CandidateProfileSettingsQuery
import com.syletia.candidateprofile.DeletePreferencesMutation
import com.syletia.candidateprofile.DeleteProfileMutation
import com.syletia.candidateprofile.HobbyMutation
import com.syletia.candidateprofile.PreferredWorkLocationMutation
import com.syletia.candidateprofile.ProfileCompletenessQuery
import com.syletia.candidateprofile.RecommendationsExperimentQuery
import com.syletia.candidateprofile.SalaryExpectationsMutation
import com.syletia.candidateprofile.SaveBasicInfoMutation
import com.syletia.candidateprofile.SaveDrivingLicenseMutation
import com.syletia.candidateprofile.SaveEducationItemMutation
import com.syletia.candidateprofile.SaveExperienceMutation
import com.syletia.candidateprofile.SaveLanguagesMutation
import com.syletia.candidateprofile.SaveOtherSkillsMutation
import com.syletia.candidateprofile.SavePreferredContractTypeMutation
import com.syletia.candidateprofile.SavePreferredJobTitleMutation
import com.syletia.candidateprofile.SavePreferredWorkingHoursMutation
import com.syletia.candidateprofile.UpdateNotificationSettingsMutation
import com.syletia.candidateprofile.UpdateVisibilitySettingsMutation
import com.syletia.candidateprofile.fragment.ProfilePageFragment
import com.syletia.candidateprofile.type.CandidateProfileContractType
import com.syletia.candidateprofile.type.CandidateProfileDrivingLicenseCategory
import com.syletia.candidateprofile.type.CandidateProfileNotificationFrequency
import com.syletia.candidateprofile.type.CandidateProfileSalaryPeriod
import com.syletia.candidateprofile.type.CandidateProfileSalaryType
import com.syletia.candidateprofile.type.CandidateProfileVisibility
import com.syletia.candidateprofile.type.CandidateProfileWorkingHoursType
import com.syletia.profile.mapper.CandidateProfileInputMapper
import com.syletia.profile.type.CandidateProfileBasicInfoInput
import com.syletia.profile.type.CandidateProfileLocationInput
import com.syletia.profile.type.CandidateProfileNotificationsSettingsInput
import com.syletia.profile.type.CandidateProfilePreferredLocationInput
import com.syletia.profile.type.CandidateProfilePreferredSalaryInput

/**
 * The only dependency is the injected ApolloClient, and every method below issues exactly one
 * request through it.
 */
internal class CandidateProfileUseCases(
    private val service: ApolloClient
) {
    /**
     * Takes no arguments and deletes the whole profile through the client, with no confirmation
     * step at this layer.
     */
    suspend fun deleteCandidateProfileUseCase(): DataResult<DeleteProfileMutation.Data> =
        try {
            // The Elvis branch means a response that arrives with null data yields Empty rather
            // than Error, so callers must handle three outcomes.
            service.mutate(DeleteProfileMutation()).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            // Only the throwable's localized message survives, because the original is not
            // attached as a cause. Callers therefore always see an IllegalStateException, whose
            // message may be null, whatever actually failed.
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * Same request shape as the profile deletion, but it sends DeletePreferencesMutation instead.
     */
    suspend fun deletePreferencesUseCase(): DataResult<DeletePreferencesMutation.Data> =
        try {
            service.mutate(DeletePreferencesMutation()).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * Read-only counterpart of the mutations; the dashboard data is returned exactly as the query
     * produced it.
     */
    suspend fun getDashboardUseCase(): DataResult<CandidateProfileDashboardQuery.Data> =
        try {
            service.query(CandidateProfileDashboardQuery()).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * Preferences are read through CandidateProfileNewJobQuery, so the returned Data type is that
     * query's and not a preferences-specific one.
     */
    suspend fun getPreferencesUseCase(): DataResult<CandidateProfileNewJobQuery.Data> =
        try {
            service.query(CandidateProfileNewJobQuery()).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * The caller supplies nothing; the fixed string "recommendations" is the query's only
     * argument, so every call asks about the same experiment.
     */
    suspend fun getRecommendationsExperiment(): DataResult<RecommendationsExperimentQuery.Data> =
        try {
            // Experiment alias
            service.query(RecommendationsExperimentQuery("recommendations")).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * Input.fromNullable marks the variable as defined even when variant is null, so null is sent
     * as an explicit null value rather than being left out.
     */
    suspend fun getRecommendationsUseCase(variant: String?): DataResult<CandidateProfileRecommendationsQuery.Data> =
        try {
            service.query(CandidateProfileRecommendationsQuery(Input.fromNullable(variant))).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    suspend fun getSettingsUseCase(): DataResult<CandidateProfileSettingsQuery.Data> =
        try {
            service.query(CandidateProfileSettingsQuery()).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * Reduces the completeness query to a Boolean instead of returning the raw data.
     */
    suspend fun isCandidateProfileEmptyUseCase(): DataResult<Boolean> =
        try {
            service.query(ProfileCompletenessQuery()).await().data?.let {
                // The result is true only when completeness is exactly 0. If candidateProfile or
                // profile is null, null == 0 evaluates to false, so a missing profile reports
                // Success(false) and not Empty.
                DataResult.Success(it.candidateProfile?.profile?.completeness == 0)
            } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * The prepared input object is forwarded unchanged, so any field validation must happen before
     * this call.
     */
    suspend fun updateBasicInfoUseCase(basicInfo: CandidateProfileBasicInfoInput): DataResult<SaveBasicInfoMutation.Data> =
        try {
            service.mutate(SaveBasicInfoMutation(basicInfo)).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * The list is a required argument and is sent as given; an empty list is passed through as an
     * empty list.
     */
    suspend fun updateContractTypesUseCase(
        contractTypes: List<CandidateProfileContractType>
    ): DataResult<SavePreferredContractTypeMutation.Data> =
        try {
            service.mutate(SavePreferredContractTypeMutation(contractTypes)).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * With no argument the default empty list is sent. Passing null instead sends an explicit null
     * through Input.fromNullable.
     */
    suspend fun updateDrivingLicenceUseCase(
        drivingLicencesList: List<CandidateProfileDrivingLicenseCategory>? = arrayListOf()
    ): DataResult<SaveDrivingLicenseMutation.Data> =
        try {
            service.mutate(SaveDrivingLicenseMutation(Input.fromNullable(drivingLicencesList))).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * Maps each education fragment to an input one-to-one through the mapper, keeping the original
     * order.
     */
    suspend fun updateEducationUseCase(educationList: List<ProfilePageFragment.Education>): DataResult<SaveEducationItemMutation.Data> =
        try {
            service.mutate(SaveEducationItemMutation(educationList.map {
                // A mapper exception is thrown inside the try block, so it also ends up as
                // Error.Exception.
                CandidateProfileInputMapper.toEducationInput(
                    it
                )
            })).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * A null list short-circuits the safe-call map to null, which is then sent as an explicit
     * null; the default sends an empty list instead.
     */
    suspend fun updateExperienceUseCase(experienceList: List<ProfilePageFragment.Experience>? = arrayListOf()): DataResult<SaveExperienceMutation.Data> =
        try {
            service.mutate(SaveExperienceMutation(Input.fromNullable(experienceList?.map { exp ->
                CandidateProfileInputMapper.toExperienceInput(exp)
            }))).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * A null interests string is sent as an explicit null value, not omitted.
     */
    suspend fun updateInterestsUseCase(interests: String?): DataResult<HobbyMutation.Data> =
        try {
            service.mutate(HobbyMutation(Input.fromNullable(interests))).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * Job titles are passed as plain strings with no trimming or de-duplication at this layer.
     */
    suspend fun updateJobTitlesUseCase(
        jobTitles: List<String>
    ): DataResult<SavePreferredJobTitleMutation.Data> =
        try {
            service.mutate(SavePreferredJobTitleMutation(jobTitles)).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * Follows the same null and default rules as the experience update, with each language
     * converted by the mapper.
     */
    suspend fun updateLanguageUseCase(languages: List<ProfilePageFragment.Language>? = arrayListOf()): DataResult<SaveLanguagesMutation.Data> =
        try {
            service.mutate(SaveLanguagesMutation(Input.fromNullable(languages?.map { lang ->
                CandidateProfileInputMapper.toLanguageInput(
                    lang
                )
            }))).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * Packs a Location and a range into the preferred-location input. locationRange is forwarded
     * unchanged.
     */
    suspend fun updateLocationUseCase(
        location: Location,
        locationRange: Int
    ): DataResult<PreferredWorkLocationMutation.Data> =
        try {
            service.mutate(PreferredWorkLocationMutation(CandidateProfilePreferredLocationInput(
                location.let {
                    // A missing cityId or districtId is sent as 0. For example, a location with
                    // cityId 12 and no districtId becomes (name, 12, 0).
                    CandidateProfileLocationInput(
                        it.name,
                        it.cityId?.toInt() ?: 0,
                        it.districtId?.toInt() ?: 0
                    )
                },
                locationRange
            ))).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * Both frequencies are non-null parameters, so both Input wrappers always carry a value.
     */
    suspend fun updateNotificationsSettingsUseCase(
        emailNotification: CandidateProfileNotificationFrequency,
        pushNotification: CandidateProfileNotificationFrequency
    ): DataResult<UpdateNotificationSettingsMutation.Data> =
        try {
            service.mutate(UpdateNotificationSettingsMutation(CandidateProfileNotificationsSettingsInput(Input.fromNullable(emailNotification), Input.fromNullable(pushNotification)))).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * The caller passes amount, type and period, but the input constructor takes period, type and
     * amount. Any change to either signature must keep this mapping aligned.
     */
    suspend fun updateSalaryUseCase(
        salaryAmount: Int,
        salaryType: CandidateProfileSalaryType,
        salaryPeriod: CandidateProfileSalaryPeriod
    ): DataResult<SalaryExpectationsMutation.Data> =
        try {
            // For example, amount 3000, a monthly period and a gross type arrive in the
            // constructor as (monthly, gross, 3000).
            service.mutate(SalaryExpectationsMutation(CandidateProfilePreferredSalaryInput(salaryPeriod, salaryType, salaryAmount))).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * Even though skills cannot be null here, it is still wrapped with Input.fromNullable, so the
     * variable is always sent.
     */
    suspend fun updateSkillsUseCase(skills: List<String>): DataResult<SaveOtherSkillsMutation.Data> =
        try {
            service.mutate(SaveOtherSkillsMutation(Input.fromNullable(skills))).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * Forwards the chosen visibility enum directly as the mutation's argument.
     */
    suspend fun updateVisibilitySettingsUseCase(
        visibility: CandidateProfileVisibility
    ): DataResult<UpdateVisibilitySettingsMutation.Data> =
        try {
            service.mutate(UpdateVisibilitySettingsMutation(visibility)).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }

    /**
     * The working-hours list is required and sent unchanged, following the same pattern as the
     * contract types update.
     */
    suspend fun updateWorkingHoursUseCase(
        workingHours: List<CandidateProfileWorkingHoursType>
    ): DataResult<SavePreferredWorkingHoursMutation.Data> =
        try {
            service.mutate(SavePreferredWorkingHoursMutation(workingHours)).await().data?.let { DataResult.Success(it) } ?: DataResult.Empty
        } catch (throwable: Throwable) {
            DataResult.Error.Exception(IllegalStateException(throwable.localizedMessage))
        }
}
