/*
 * Wraps one ApolloClient so that each suspend method sends a single candidate-profile GraphQL
 * query or mutation, waits for the response on the calling coroutine and turns the outcome into a
 * NetworkResult. Every method takes the same path: it builds the operation from its arguments,
 * calls query or mutate, and awaits the response. It then returns Empty when the response has no
 * data, Success carrying the data otherwise, and Error.Unexpected when an Exception is thrown.
 * Only response.data decides the outcome; the response's errors list is not read. The update
 * methods for education, experience and languages turn dashboard query items into mutation inputs
 * through CandidateProfileInputMapper, and no method depends on another having been called first.
 */
package com.syletia.candidateprofile.domain.usecases

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.norravia.common.network.NetworkResult
import com.syletia.candidateprofile.CandidateProfileDashboardQuery
import com.syletia.candidateprofile.CandidateProfileNewJobQuery
import com.syletia.candidateprofile.CandidateProfileRecommendationsQuery
import com.syletia.candidateprofile.CandidateProfileSettingsQuery
import com.syletia.candidateprofile.DeleteProfileMutation
import com.syletia.candidateprofile.HobbyMutation
import com.syletia.candidateprofile.SaveBasicInfoMutation
import com.syletia.candidateprofile.SaveDrivingLicenseMutation
import com.syletia.candidateprofile.SaveEducationItemMutation
import com.syletia.candidateprofile.SaveExperienceMutation
import com.syletia.candidateprofile.SaveLanguagesMutation
import com.syletia.candidateprofile.SaveOtherSkillsMutation
import com.syletia.candidateprofile.UpdateNotificationSettingsMutation
import com.syletia.candidateprofile.UpdateVisibilitySettingsMutation
import com.syletia.candidateprofile.type.CandidateProfileBasicInfoInput
import com.syletia.candidateprofile.type.CandidateProfileDrivingLicenseCategory
import com.syletia.candidateprofile.type.CandidateProfileNotificationFrequency
import com.syletia.candidateprofile.type.CandidateProfileNotificationSettingsInput
import com.syletia.candidateprofile.type.CandidateProfileVisibility
import com.syletia.candidateprofile.utils.CandidateProfileInputMapper

/**
 * The injected client is the only field, and every method reads nothing else, so an instance keeps
 * no state between calls.
 */
class CandidateProfileUseCases(private val service: ApolloClient) {

    /**
     * Sends the delete mutation with no variables, so nothing passed here selects which profile is
     * removed.
     */
    suspend fun deleteCandidateProfileUseCase(): NetworkResult<DeleteProfileMutation.Data> {
        try {
            // A failed request or response parse throws out of await and ends in the catch block
            // below, never in the when.
            val response = service.mutate(DeleteProfileMutation()).await()

            val clientResponse = response.data
            // A response whose data is null, for example one that carried only GraphQL errors,
            // becomes Empty rather than Error, so callers must handle three outcomes.
            return when (clientResponse) {
                null -> NetworkResult.Empty
                else -> NetworkResult.Success(clientResponse)
            }
        } catch (exception: Exception) {
            exception.localizedMessage
            // The exception is wrapped and returned, not rethrown, so callers branch on the result
            // type instead of catching.
            return NetworkResult.Error.Unexpected(exception)
        }
    }

    /**
     * The Education, Experience and Language item types of this query's data are the types that
     * the update methods below accept and map back into inputs.
     */
    suspend fun getDashboardUseCase(): NetworkResult<CandidateProfileDashboardQuery.Data> {
        try {
            val response = service.query(CandidateProfileDashboardQuery()).await()
            val clientResponse = response.data
            return when (clientResponse) {
                null -> NetworkResult.Empty
                else -> NetworkResult.Success(clientResponse)
            }
        } catch (exception: Exception) {
            exception.localizedMessage
            return NetworkResult.Error.Unexpected(exception)
        }
    }

    /**
     * Reads the new-job preferences query and maps the outcome in the same way as the dashboard
     * read.
     */
    suspend fun getPreferencesUseCase(): NetworkResult<com.syletia.candidateprofile.CandidateProfileNewJobQuery.Data> {
        try {
            val response = service.query(CandidateProfileNewJobQuery()).await()
            val clientResponse = response.data
            return when (clientResponse) {
                null -> NetworkResult.Empty
                else -> NetworkResult.Success(clientResponse)
            }
        } catch (exception: Exception) {
            exception.localizedMessage
            return NetworkResult.Error.Unexpected(exception)
        }
    }

    /**
     * Reads the recommendations query; an absent data object yields Empty.
     */
    suspend fun getRecommendationsUsecase(): NetworkResult<CandidateProfileRecommendationsQuery.Data> {
        try {
            val response = service.query(CandidateProfileRecommendationsQuery()).await()
            val clientResponse = response.data
            return when (clientResponse) {
                null -> NetworkResult.Empty
                else -> NetworkResult.Success(clientResponse)
            }
        } catch (exception: Exception) {
            exception.localizedMessage
            return NetworkResult.Error.Unexpected(exception)
        }
    }

    /**
     * Reads the settings query, whose notification and visibility values the two settings update
     * methods below overwrite.
     */
    suspend fun getSettingsUseCase(): NetworkResult<CandidateProfileSettingsQuery.Data> {
        try {
            val response = service.query(CandidateProfileSettingsQuery()).await()
            val clientResponse = response.data
            return when (clientResponse) {
                null -> NetworkResult.Empty
                else -> NetworkResult.Success(clientResponse)
            }
        } catch (exception: Exception) {
            exception.localizedMessage
            return NetworkResult.Error.Unexpected(exception)
        }
    }

    /**
     * The basic-info input goes into the mutation directly, without an Input wrapper, so it is a
     * required variable of the operation.
     */
    suspend fun updateBasicInfoUseCase(basicInfo: CandidateProfileBasicInfoInput): NetworkResult<SaveBasicInfoMutation.Data> {
        try {
            val response = service.mutate(SaveBasicInfoMutation(basicInfo)).await()

            val clientResponse = response.data
            return when (clientResponse) {
                null -> NetworkResult.Empty
                else -> NetworkResult.Success(clientResponse)
            }
        } catch (exception: Exception) {
            exception.localizedMessage
            return NetworkResult.Error.Unexpected(exception)
        }
    }

    /**
     * With no argument the default empty list is used, and Input.fromNullable marks it as defined,
     * so an empty list is sent and the variable is not left out; for example, calling with no
     * arguments asks the server to store zero licence categories.
     */
    suspend fun updateDrivingLicenceUseCase(
        drivingLicenseCategory: List<CandidateProfileDrivingLicenseCategory> = arrayListOf()
    ): NetworkResult<SaveDrivingLicenseMutation.Data> {
        try {
            val response =
                service.mutate(SaveDrivingLicenseMutation(Input.fromNullable(drivingLicenseCategory)))
                    .await()

            val clientResponse = response.data
            return when (clientResponse) {
                null -> NetworkResult.Empty
                else -> NetworkResult.Success(clientResponse)
            }
        } catch (exception: Exception) {
            exception.localizedMessage
            return NetworkResult.Error.Unexpected(exception)
        }
    }

    /**
     * Each dashboard Education item is converted by CandidateProfileInputMapper.toEducationInput,
     * keeping list order; an empty list sends an empty input list, and the list is a required
     * variable because it has no Input wrapper.
     */
    suspend fun updateEducationUseCase(educationItems: List<CandidateProfileDashboardQuery.Education>): NetworkResult<SaveEducationItemMutation.Data> {
        try {
            val response = service.mutate(SaveEducationItemMutation(educationItems
                    .map {
                        CandidateProfileInputMapper.toEducationInput(it)
                    }
            ))
                .await()

            val clientResponse = response.data
            return when (clientResponse) {
                null -> NetworkResult.Empty
                else -> NetworkResult.Success(clientResponse)
            }
        } catch (exception: Exception) {
            exception.localizedMessage
            return NetworkResult.Error.Unexpected(exception)
        }
    }

    /**
     * A null list makes experienceItems?.map return null, and Input.fromNullable still marks that
     * null as defined, so an explicit null is sent; the default empty list instead sends zero
     * experience inputs.
     */
    suspend fun updateExperienceUseCase(
        experienceItems: List<CandidateProfileDashboardQuery.Experience>? = arrayListOf()
    ): NetworkResult<SaveExperienceMutation.Data> {
        try {
            // Mapping happens before the request is built, so an exception thrown by
            // toExperienceInput is caught below and returned as Error.Unexpected.
            val response = service.mutate(SaveExperienceMutation(Input.fromNullable(experienceItems?.map {
                CandidateProfileInputMapper.toExperienceInput(it)
            })))
                .await()

            val clientResponse = response.data
            return when (clientResponse) {
                null -> NetworkResult.Empty
                else -> NetworkResult.Success(clientResponse)
            }
        } catch (exception: Exception) {
            exception.localizedMessage
            return NetworkResult.Error.Unexpected(exception)
        }
    }

    /**
     * The interests text is sent as given; a null argument becomes an explicit null variable
     * through Input.fromNullable, not an omitted one.
     */
    suspend fun updateInterestsUseCase(interests: String?): NetworkResult<HobbyMutation.Data> {
        try {
            val response = service.mutate(HobbyMutation(Input.fromNullable(interests)))
                .await()

            val clientResponse = response.data
            return when (clientResponse) {
                null -> NetworkResult.Empty
                else -> NetworkResult.Success(clientResponse)
            }
        } catch (exception: Exception) {
            exception.localizedMessage
            return NetworkResult.Error.Unexpected(exception)
        }
    }

    /**
     * Handles null and empty lists like the experience update: null sends an explicit null and an
     * empty list sends zero language inputs, each item being converted by toLanguageInput.
     */
    suspend fun updateLanguageUseCase(
        languages: List<CandidateProfileDashboardQuery.Language>? = arrayListOf()
    ): NetworkResult<SaveLanguagesMutation.Data> {
        try {
            val response = service.mutate(SaveLanguagesMutation(Input.fromNullable(languages?.map {
                CandidateProfileInputMapper.toLanguageInput(it)
            })))
                .await()

            val clientResponse = response.data
            return when (clientResponse) {
                null -> NetworkResult.Empty
                else -> NetworkResult.Success(clientResponse)
            }
        } catch (exception: Exception) {
            exception.localizedMessage
            return NetworkResult.Error.Unexpected(exception)
        }
    }

    /**
     * Both frequencies are non-null, so each Input is defined with a value, and both fields are
     * always sent together even if only one changed.
     */
    suspend fun updateNotificationsSettingsUseCase(
        savedNeeds: CandidateProfileNotificationFrequency,
        recommendations: CandidateProfileNotificationFrequency
    ): NetworkResult<UpdateNotificationSettingsMutation.Data> {
        try {
            // The settings input is built by position, savedNeeds first and recommendations
            // second, so swapping these arguments would store each frequency under the other
            // setting.
            val response = service.mutate(
                    UpdateNotificationSettingsMutation(
                            CandidateProfileNotificationSettingsInput(
                                    Input.fromNullable(savedNeeds),
                                    Input.fromNullable(recommendations)
                            )
                    )
            )
                    .await()

            val clientResponse = response.data
            return when (clientResponse) {
                null -> NetworkResult.Empty
                else -> NetworkResult.Success(clientResponse)
            }
        } catch (exception: Exception) {
            exception.localizedMessage
            return NetworkResult.Error.Unexpected(exception)
        }
    }

    /**
     * The skills list is non-null, so it is always sent as a defined value; an empty list asks for
     * zero other skills.
     */
    suspend fun updateSkillsUseCase(skills: List<String>): NetworkResult<SaveOtherSkillsMutation.Data> {
        try {
            val response = service.mutate(SaveOtherSkillsMutation(Input.fromNullable(skills)))
                .await()

            val clientResponse = response.data
            return when (clientResponse) {
                null -> NetworkResult.Empty
                else -> NetworkResult.Success(clientResponse)
            }
        } catch (exception: Exception) {
            exception.localizedMessage
            return NetworkResult.Error.Unexpected(exception)
        }
    }

    /**
     * The visibility enum goes into the mutation directly, so it is a required variable of the
     * operation.
     */
    suspend fun updateVisibilitySettingsUseCase(visibility: CandidateProfileVisibility): NetworkResult<UpdateVisibilitySettingsMutation.Data> {
        try {
            val response = service.mutate(UpdateVisibilitySettingsMutation(visibility)).await()

            val clientResponse = response.data
            return when (clientResponse) {
                null -> NetworkResult.Empty
                else -> NetworkResult.Success(clientResponse)
            }
        } catch (exception: Exception) {
            exception.localizedMessage
            return NetworkResult.Error.Unexpected(exception)
        }
    }
}
