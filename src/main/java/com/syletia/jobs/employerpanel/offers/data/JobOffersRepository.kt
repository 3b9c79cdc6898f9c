/*
 * Fetches job offers from a GraphQL API through two calls: getOfferIds returns offer ids, and
 * getOffersByIds turns a list of ids into JobOffer domain models. Both run the Apollo request on
 * the injected io dispatcher and fold the outcome into a Result. A thrown exception becomes a
 * failure holding an IllegalStateException that carries only the original localized message, and a
 * response with null data becomes failureDefault().
 */
package com.syletia.jobs.employerpanel.offers.data

import com.apollographql.apollo3.ApolloClient
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.extensions.failureDefault
import com.syletia.jobs.employerpanel.impl.OfferIdsQuery
import com.syletia.jobs.employerpanel.impl.OffersByIdsQuery
import com.syletia.jobs.employerpanel.impl.fragment.JobAdCard
import com.syletia.jobs.employerpanel.offers.domain.model.JobOffer
import com.syletia.jobs.employerpanel.offers.domain.model.JobOfferStatus
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

class JobOffersRepository @Inject constructor(
    private val dispatchers: AppCoroutineDispatchers,
    @Named("EmployerPanelApolloClient")
    private val service: ApolloClient
) {
    /**
     * Copies the JobAdCard fragment field by field, and only status is converted, through
     * JobOfferStatus.parse.
     */
    private fun mapJobOffer(jobAdCard: JobAdCard): JobOffer = JobOffer(
        id = jobAdCard.id,
        title = jobAdCard.title,
        cityName = jobAdCard.cityName,
        districtName = jobAdCard.districtName,
        status = JobOfferStatus.parse(jobAdCard.status)
    )

    suspend fun getOfferIds(): Result<List<String>> = withContext(dispatchers.io) {
        // runCatching routes exceptions thrown by execute() into the onFailure branch instead of
        // letting them escape to the caller.
        runCatching {
            service.query(
                OfferIdsQuery()
            ).execute()
        }.fold(
            onSuccess = { response ->
                response.data?.run {
                    Result.success(this.offerIds)
                }
                    ?: failureDefault()
            },
            onFailure = { throwable ->
                Result.failure(IllegalStateException(throwable.localizedMessage))
            }
        )
    }

    suspend fun getOffersByIds(ids: List<String>): Result<List<JobOffer>> = withContext(dispatchers.io) {
        runCatching {
            service.query(
                OffersByIdsQuery(ids = ids)
            ).execute()
        }.fold(
            onSuccess = { response ->
                val jobAdCards = response.data?.offersByIds
                if (jobAdCards != null) {
                    // Mapping keeps the order of the returned list, and an empty offersByIds list
                    // yields success with an empty list, not a failure.
                    Result.success(jobAdCards.map { mapJobOffer(it.jobAdCard) })
                } else {
                    failureDefault()
                }
            },
            onFailure = { throwable ->
                Result.failure(IllegalStateException(throwable.localizedMessage))
            }
        )
    }
}
