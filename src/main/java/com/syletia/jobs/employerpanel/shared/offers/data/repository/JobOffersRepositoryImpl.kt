/*
 * Fetches job offers through an Apollo GraphQL client and maps them into domain JobOffer values
 * wrapped in Result. Each method runs one query and turns any thrown error into a failed Result
 * holding an IllegalStateException. If the response carries no data, the method returns
 * failureDefault. Offers can be fetched whole by id, as ids matching params, or as full cards for
 * a list of ids.
 */
package com.syletia.jobs.employerpanel.shared.offers.data.repository

import com.apollographql.apollo3.ApolloClient
import com.syletia.jobs.employerpanel.shared.apollo.OfferByIdQuery
import com.syletia.jobs.employerpanel.shared.apollo.OfferIdsQuery
import com.syletia.jobs.employerpanel.shared.apollo.OffersByIdsQuery
import com.syletia.jobs.employerpanel.shared.offers.data.helpers.JobOffersParamsMapper
import com.syletia.jobs.employerpanel.shared.offers.data.helpers.OfferCardMapper
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffersParams
import com.syletia.jobs.shared.result.failureDefault

class JobOffersRepositoryImpl(
    private val service: ApolloClient,
    private val paramsMapper: JobOffersParamsMapper,
    private val responseMapper: OfferCardMapper
) : JobOffersRepository {

    override suspend fun getOfferById(id: String): Result<JobOffer> {
        val apolloResponse = try {
            service.query(OfferByIdQuery(id))
                .execute()
        } catch (e: Throwable) {
            // Only the message is kept: the original exception is not attached as the cause, so
            // its type and stack trace are lost.
            return Result.failure(IllegalStateException(e.message))
        }
        // A null data or a null offerById both end in failureDefault, so any GraphQL errors in the
        // response are not passed on.
        val response = apolloResponse
            .data
            ?.offerById
        return if (response != null) {
            Result.success(responseMapper.mapJobOffer(response.offerCard))
        } else {
            failureDefault()
        }
    }

    override suspend fun getOfferIds(params: JobOffersParams): Result<List<String>> {
        val apolloResponse = try {
            service.query(
                OfferIdsQuery(
                    input = paramsMapper.mapOffersIdsInput(params)
                )
            ).execute()
        } catch (e: Throwable) {
            return Result.failure(IllegalStateException(e.message))
        }
        val response = apolloResponse.data
        return if (response != null) {
            // The ids are returned as the server sent them, so an empty list counts as success,
            // not failure.
            Result.success(response.offerIds)
        } else {
            failureDefault()
        }
    }

    override suspend fun getOffersByIds(ids: List<String>): Result<List<JobOffer>> {
        val apolloResponse = try {
            service.query(
                OffersByIdsQuery(ids = ids)
            ).execute()
        } catch (e: Throwable) {
            return Result.failure(IllegalStateException(e.message))
        }
        val response = apolloResponse.data?.offersByIds

        return if (response != null) {
            // Each card is mapped in server order, and an empty offersByIds list gives a
            // successful empty list.
            Result.success(response.map { responseMapper.mapJobOffer(it.offerCard) })
        } else {
            failureDefault()
        }
    }
}
