/*
 * Sends the candidate's job-preference reads and writes to a GraphQL backend through a single
 * injected Apollo client. Each method builds one operation from its arguments, executes it and
 * maps the outcome into a result type. A response with data becomes a success. A response without
 * data becomes Result.Empty, or a failure for the auto-suggest query. Any thrown error other than
 * coroutine cancellation becomes a failure wrapping an IllegalStateException. The class holds no
 * state besides the client, so its calls need no particular order.
 */
package com.syletia.jobs.candidateprofile.impl.profile.domain.usecases

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.norravia.common.network.Result
import com.norravia.common.location.Location
import com.norravia.common.util.Mockable
import com.syletia.jobs.candidateprofile.impl.AutoSuggestQuery
import com.syletia.jobs.candidateprofile.impl.CandidateProfileNewJobQuery
import com.syletia.jobs.candidateprofile.impl.DeletePreferencesMutation
import com.syletia.jobs.candidateprofile.impl.PreferencesConfigQuery
import com.syletia.jobs.candidateprofile.impl.PreferredWorkLocationMutation
import com.syletia.jobs.candidateprofile.impl.SalaryExpectationsMutation
import com.syletia.jobs.candidateprofile.impl.SavePreferredContractTypeV2Mutation
import com.syletia.jobs.candidateprofile.impl.SavePreferredJobTitleMutation
import com.syletia.jobs.candidateprofile.impl.SavePreferredWorkingHoursV2Mutation
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileLocationInput
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfilePreferenceType
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfilePreferredLocationInput
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfilePreferredSalaryInput
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileSalaryPeriod
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileSalaryType
import com.syletia.jobs.candidateprofile.impl.type.suggestionType
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.cancellation.CancellationException

/**
 * The Apollo client is chosen by the name "JobAdApolloClient", so every operation here goes to the
 * endpoint that binding is configured for.
 */
@Mockable
class CandidatePreferencesUseCases @Inject constructor(
    @Named("JobAdApolloClient") private val service: ApolloClient,
) {

    /**
     * Deletes the stored preferences. Only the data field of the response is read, so any GraphQL
     * errors returned alongside non-null data are not inspected here.
     */
    suspend fun deletePreferencesUseCase(): Result<DeletePreferencesMutation.Data> {
        return try {
            val result = service.mutation(DeletePreferencesMutation()).execute().data
            // When the response carries no data, Result.Empty is returned rather than a failure.
            result?.let {
                Result.Success(it)
            } ?: Result.Empty
        } catch (e: Throwable) {
            // Cancellation is rethrown so that a cancelled coroutine stops as normal instead of
            // being reported as a failed request.
            if (e is CancellationException) throw e
            // Only the localized message is carried over. The original exception's type and stack
            // trace are not attached as a cause, and the message can be null.
            Result.Failure.ExceptionError(IllegalStateException(e.localizedMessage))
        }
    }

    /**
     * Unlike its sibling methods, this one returns kotlin.Result, and missing data is a failure
     * carrying INVALID_DATA instead of an empty result.
     */
    suspend fun getJobAutoSuggestions(
        phrase: String,
        type: suggestionType,
        limit: Int = AUTO_SUGGEST_LIMIT,
    ): kotlin.Result<AutoSuggestQuery.Data> {
        return try {
            val result = service.query(
                AutoSuggestQuery(
                    searchPhrase = phrase,
                    type = type,
                    limit = Optional.Present(limit)
                )
            ).execute().data
            result?.let(kotlin.Result.Companion::success)
                ?: kotlin.Result.failure(IllegalStateException(INVALID_DATA))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            // Here the whole throwable becomes the cause, so its stack trace is kept, unlike the
            // other methods.
            kotlin.Result.failure(IllegalStateException(e))
        }
    }

    /**
     * Loads the candidate's current preferences, with the same empty and failure mapping as
     * deletePreferencesUseCase.
     */
    suspend fun getPreferencesUseCase(): Result<CandidateProfileNewJobQuery.Data> {
        return try {
            val result = service.query(CandidateProfileNewJobQuery()).execute().data
            result?.let {
                Result.Success(it)
            } ?: Result.Empty
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure.ExceptionError(IllegalStateException(e.localizedMessage))
        }
    }

    /**
     * Fetches the country-level preferences configuration, mapped the same way as the other Result
     * methods.
     */
    suspend fun getProfileCountryConfigUseCase(): Result<PreferencesConfigQuery.Data> {
        return try {
            val result = service.query(PreferencesConfigQuery()).execute().data
            result?.let {
                Result.Success(it)
            } ?: Result.Empty
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure.ExceptionError(IllegalStateException(e.localizedMessage))
        }
    }

    /**
     * Saves the contract types, tagged with the contracts preference type. Calling it with no
     * argument sends an empty list.
     */
    suspend fun updateContractTypesUseCase(
        contractTypes: MutableList<String> = mutableListOf(),
    ): Result<SavePreferredContractTypeV2Mutation.Data> {
        return try {
            val result = service.mutation(
                SavePreferredContractTypeV2Mutation(
                    list = contractTypes,
                    type = CandidateProfilePreferenceType.contracts,
                )
            ).execute().data
            result?.let {
                Result.Success(it)
            } ?: Result.Empty
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure.ExceptionError(IllegalStateException(e.localizedMessage))
        }
    }

    /**
     * Saves the preferred job titles as given. The default argument sends an empty list.
     */
    suspend fun updateJobTitlesUseCase(
        jobTitlesList: MutableList<String> = mutableListOf(),
    ): Result<SavePreferredJobTitleMutation.Data> {
        return try {
            val result = service.mutation(
                SavePreferredJobTitleMutation(
                    input = jobTitlesList,
                )
            ).execute().data
            result?.let {
                Result.Success(it)
            } ?: Result.Empty
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure.ExceptionError(IllegalStateException(e.localizedMessage))
        }
    }

    /**
     * Saves one preferred work location together with a distance. The locationRange value is
     * passed through unchanged and unchecked.
     */
    suspend fun updateLocationUseCase(
        location: Location,
        locationRange: Int,
    ): Result<PreferredWorkLocationMutation.Data> {
        return try {
            val result = service.mutation(
                PreferredWorkLocationMutation(
                    locationPreferenceInput = CandidateProfilePreferredLocationInput(
                        location = CandidateProfileLocationInput(
                            name = location.name,
                            city = location.cityId?.toInt() ?: 0,
                            district = location.districtId?.toInt() ?: 0,
                        ),
                        distance = locationRange,
                    )
                )
            ).execute().data
            result?.let {
                Result.Success(it)
            } ?: Result.Empty
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure.ExceptionError(IllegalStateException(e.localizedMessage))
        }
    }

    /**
     * Saves the salary expectation built from the amount, type and period.
     */
    suspend fun updateSalaryUseCase(
        salaryAmount: Double,
        salaryType: CandidateProfileSalaryType,
        salaryPeriod: CandidateProfileSalaryPeriod,
        salaryCurrency: String? = null,
    ): Result<SalaryExpectationsMutation.Data> {
        return try {
            val result = service.mutation(
                SalaryExpectationsMutation(
                    salaryExpectationInput = CandidateProfilePreferredSalaryInput(
                        salary = salaryAmount,
                        salaryPeriod = salaryPeriod,
                        salaryType = salaryType,
                        currency = Optional.presentIfNotNull(salaryCurrency)
                    )
                )
            ).execute().data
            result?.let {
                Result.Success(it)
            } ?: Result.Empty
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure.ExceptionError(IllegalStateException(e.localizedMessage))
        }
    }

    /**
     * Saves the working-hours list, tagged with the workingHours preference type. The default
     * argument sends an empty list.
     */
    suspend fun updateWorkingHoursUseCase(
        workingHoursList: MutableList<String> = mutableListOf(),
    ): Result<SavePreferredWorkingHoursV2Mutation.Data> {
        return try {
            val result = service.mutation(
                SavePreferredWorkingHoursV2Mutation(
                    list = workingHoursList,
                    type = CandidateProfilePreferenceType.workingHours,
                )
            ).execute().data
            result?.let {
                Result.Success(it)
            } ?: Result.Empty
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure.ExceptionError(IllegalStateException(e.localizedMessage))
        }
    }

    companion object {
        /**
         * This message is used only by getJobAutoSuggestions, when its response has no data.
         */
        const val INVALID_DATA = "Invalid data in gql scheme"
        const val AUTO_SUGGEST_LIMIT = 10
    }
}
