package com.syletia.jobs.candidateprofile.impl.profile.domain.usecases

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.norravia.common.network.Result
import com.syletia.jobs.applyform.impl.DeleteCvMutation
import com.syletia.jobs.candidateprofile.impl.CandidateProfileQuery
import com.syletia.jobs.candidateprofile.impl.CandidateProfileRecommendationsV2Query
import com.syletia.jobs.candidateprofile.impl.DeleteProfileMutation
import com.syletia.jobs.candidateprofile.impl.RecommendationsExperimentQuery
import com.syletia.jobs.candidateprofile.impl.UpdateNotificationSettingsMutation
import com.syletia.jobs.candidateprofile.impl.UpdateVisibilitySettingsMutation
import com.syletia.jobs.candidateprofile.impl.applysuccesspage.data.CandidateProfileSettingsQuery
import com.syletia.jobs.candidateprofile.impl.fragment.SettingsPageFragment
import com.syletia.jobs.candidateprofile.impl.recommendations.helpers.CandidateProfileRecommendationMapper
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileNotificationFrequency
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileVisibility
import com.syletia.jobs.candidateprofile.impl.utils.CPModuleNames
import com.syletia.jobs.candidateprofile.model.CandidateProfileRecommendation
import javax.inject.Inject
import javax.inject.Named

/**
 * The candidate profile's GraphQL calls on the jobs API; none of them throws for network or
 * parsing errors.
 */
class CandidateProfileUseCases @Inject constructor(
    @Named("JobAdApolloClient") private val service: ApolloClient,
    private val recommendationMapper: CandidateProfileRecommendationMapper,
) {

    suspend fun getRecommendationsExperiment(): Result<RecommendationsExperimentQuery.Data> {
        return try {
            service.query(RecommendationsExperimentQuery(CPModuleNames.ALIAS_RECOMMENDATIONS)).execute().data
                ?.let { Result.Success(it) } ?: Result.Empty
        } catch (e: Throwable) {
            Result.Failure.ExceptionError(IllegalStateException(e.localizedMessage))
        }
    }

    /** The candidate's settings; null when the call fails or the candidate has none. */
    suspend fun getSettings(): SettingsPageFragment? =
        runCatching {
            service.query(CandidateProfileSettingsQuery()).execute().data?.candidateProfile?.settings?.settingsPageFragment
        }.getOrNull()

    /** Sends the chosen notification frequencies (null: left as they are); true once the server took them. */
    suspend fun updateNotificationSettings(
        email: CandidateProfileNotificationFrequency?,
        push: CandidateProfileNotificationFrequency?,
    ): Boolean = runCatching {
        service.mutation(UpdateNotificationSettingsMutation(Optional.presentIfNotNull(email), Optional.presentIfNotNull(push)))
            .execute().data?.candidateProfile != null
    }.getOrDefault(false)

    /** Sends who may see the profile; true once the server took it. */
    suspend fun updateVisibilitySettings(visibility: CandidateProfileVisibility): Boolean = runCatching {
        service.mutation(UpdateVisibilitySettingsMutation(visibility)).execute().data?.candidateProfile != null
    }.getOrDefault(false)

    /** The candidate's profile and stored CV; null when the call fails. */
    suspend fun getProfile(): CandidateProfileQuery.CandidateProfile? =
        runCatching { service.query(CandidateProfileQuery()).execute().data?.candidateProfile }.getOrNull()

    /** True once the server deleted the candidate's profile. */
    suspend fun deleteProfile(): Boolean =
        runCatching { service.mutation(DeleteProfileMutation()).execute().data?.candidateProfile?.deleteProfile != null }
            .getOrDefault(false)

    /** True once the server deleted the candidate's stored CV. */
    suspend fun deleteCv(): Boolean =
        runCatching { service.mutation(DeleteCvMutation()).execute().data?.candidateProfile?.deleteCV != null }
            .getOrDefault(false)

    /** An empty [experimentVariant] asks for the recommendations without a variant. */
    suspend fun getRecommendationsUseCase(experimentVariant: String): kotlin.Result<List<CandidateProfileRecommendation>> {
        return try {
            val param = if (experimentVariant.isEmpty()) Optional.Absent else Optional.Present(experimentVariant)
            val recommendations = service.query(CandidateProfileRecommendationsV2Query(param)).execute().data
                ?.candidateProfile?.recommendations
            recommendationMapper.mapCandidateProfileRecommendations(recommendations)
                ?.let { kotlin.Result.success(it) }
                ?: kotlin.Result.failure(IllegalStateException(INVALID_DATA))
        } catch (e: Throwable) {
            kotlin.Result.failure(IllegalStateException(e))
        }
    }

    private companion object {
        const val INVALID_DATA = "Invalid data"
    }
}
