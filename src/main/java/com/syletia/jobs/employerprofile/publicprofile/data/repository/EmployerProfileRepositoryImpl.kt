/*
 * Serves employer profile data by combining an Apollo GraphQL client for profile and segment
 * queries, a REST client for the registration date and the observed searches list, and a manager
 * that adds and removes observed searches. Each network read is wrapped in runCatching. A thrown
 * error is returned as an IllegalStateException carrying only its localized message. A response
 * without the needed data yields failureDefault(). The two mappers turn raw query and REST models
 * into the domain types.
 */
package com.syletia.jobs.employerprofile.publicprofile.data.repository

import com.apollographql.apollo3.ApolloClient
import com.syletia.jobs.shared.result.failureDefault
import com.norravia.listing.observed.ObservedSearchesManager
import com.syletia.jobs.employerprofile.impl.GetEmployerProfileQuery
import com.syletia.jobs.employerprofile.impl.GetEmployerSegmentQuery
import com.syletia.jobs.employerprofile.network.rest.EmployerProfileRestClient
import com.syletia.jobs.employerprofile.publicprofile.data.helpers.EmployerProfileDetailsMapper
import com.syletia.jobs.employerprofile.publicprofile.data.helpers.ObservedEmployerDetailsMapper
import com.syletia.jobs.employerprofile.publicprofile.data.model.EmployerProfileDetails
import com.syletia.jobs.employerprofile.publicprofile.data.model.ObservedEmployerDetails
import javax.inject.Inject
import javax.inject.Named

internal class EmployerProfileRepositoryImpl @Inject constructor(
    @Named("EmployerProfileApolloClient") private val apolloClient: ApolloClient,
    @Named("EmployerProfileRestClient") private val restClient: EmployerProfileRestClient,
    private val employerProfileMapper: EmployerProfileDetailsMapper,
    private val observedEmployerMapper: ObservedEmployerDetailsMapper,
    private val observedSearchesManager: ObservedSearchesManager,
) : EmployerProfileRepository {

    override suspend fun addEmployerToObserved(employerId: String): Result<String> {
        // The employer is observed as a search whose parameters map the employer id to "user_id".
        // The manager's Result is passed through unchanged.
        val paramsMap = mapOf("user_id" to employerId)
        return observedSearchesManager.add(paramsMap)
    }

    override suspend fun getCompanySegment(id: String): Result<String?> {
        val response = runCatching {
            apolloClient.query(query = GetEmployerSegmentQuery(id)).execute()
        }
        // Any thrown exception is replaced by an IllegalStateException with its localized message,
        // so the original exception type and stack trace do not reach the caller.
        response.exceptionOrNull()?.let {
            return Result.failure(IllegalStateException(it.localizedMessage))
        } ?: run {
            // A response with no data, no segment or a null type ends in failureDefault(). Only a
            // present type reaches the mapper, whose result may itself be null.
            val type = response.getOrNull()?.data?.employerSegment?.type
            return if (type != null) {
                Result.success(employerProfileMapper.mapToCompanySegment(type))
            } else failureDefault()
        }
    }

    override suspend fun getEmployerProfileDetails(id: String): Result<EmployerProfileDetails> {
        val query = runCatching {
            apolloClient.query(query = GetEmployerProfileQuery(id)).execute()
        }
        query.exceptionOrNull()?.let {
            return Result.failure(IllegalStateException(it.localizedMessage))
        } ?: run {
            // A null data or profile field counts as failure rather than an empty profile.
            query.getOrNull()?.data?.profile?.let {
                return Result.success(
                    employerProfileMapper.mapToEmployerProfileDetails(
                        it
                    )
                )
            } ?: run {
                return failureDefault()
            }
        }
    }

    override suspend fun getEmployerRegistrationDate(id: String): Result<String> {
        val response = runCatching { restClient.getUserProfile(id) }
        response.exceptionOrNull()?.let {
            return Result.failure(IllegalStateException(it.localizedMessage))
        } ?: run {
            // A missing employerDetails block becomes failureDefault(). The registration date
            // string is returned unmapped.
            val employerDetails = response.getOrNull()?.employerDetails
            return if (employerDetails != null) {
                Result.success(employerDetails.registrationDate)
            } else failureDefault()
        }
    }

    override suspend fun getObservedEmployerData(employerId: String): Result<ObservedEmployerDetails?> {
        val response = runCatching {
            restClient.getObservedSearches()
        }
        response.exceptionOrNull()?.let {
            return Result.failure(IllegalStateException(it.localizedMessage))
        } ?: run {
            // getOrThrow cannot throw here because the failure case has already returned. The
            // mapper returning null signals failure, while an empty list leads to success with
            // null.
            val items = observedEmployerMapper.mapToObservedEmployerDetails(response.getOrThrow())
            items?.let {
                // Succeeds with null when the employer is not among the observed ones
                val employerData = items.firstOrNull { it.employerId == employerId }
                return Result.success(employerData)
            } ?: return failureDefault()
        }
    }

    override suspend fun removeEmployerFromObserved(searchId: String): Result<Unit> {
        // Delegates directly; the manager's Result is returned as is.
        return observedSearchesManager.remove(searchId)
    }
}
