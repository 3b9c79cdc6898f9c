/*
 * Turns ad-delivery requests into GraphQL queries and one mutation sent through the injected
 * ApolloService, and maps the generated response types into delivery domain models. Each public
 * method wraps its network call in runCatching and returns Result.failure either for a thrown
 * error or for missing response data, so callers never see an exception from these calls.
 * Submitting works in two steps: a private extension converts the SubmitData variant into a
 * DeliveryOptInRequestInput, and the mutation then returns the created upload id. The class keeps
 * no state besides the service, so calls can run in any order.
 */
package com.norravia.myads.impl.bulk.delivery.data

import com.apollographql.apollo3.api.Optional
import com.norravia.datetime.utcOffsetDateTime
import com.norravia.myads.DeliveryEligibleAdsQuery
import com.norravia.myads.DeliveryHistoryQuery
import com.norravia.myads.DeliveryStatusQuery
import com.norravia.myads.SubmitBulkDeliveryOptInMutation
import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.bulk.actions.filters.Filters
import com.norravia.myads.impl.bulk.delivery.data.model.BulkDeliveryAd
import com.norravia.myads.impl.bulk.delivery.data.model.DeliveryHistoryEntry
import com.norravia.myads.impl.bulk.delivery.data.model.DeliveryStatus
import com.norravia.myads.impl.bulk.delivery.data.model.Status
import com.norravia.myads.impl.network.ApolloService
import com.norravia.myads.type.B2CAdStatus
import com.norravia.myads.type.B2CBulkStatus
import com.norravia.myads.type.CsvApiBulkActions
import com.norravia.myads.type.CsvApiDelivery
import com.norravia.myads.type.CsvApiManualActions
import com.norravia.myads.type.DeliveryFilters
import com.norravia.myads.type.DeliveryOptInRequestInput
import com.norravia.myads.type.FilterDeliveryStatus
import javax.inject.Inject
import pl.norravia.android.util.iso8601toDate

internal class DeliveryRepositoryImpl @Inject constructor(
    private val service: ApolloService
) : DeliveryRepository {

    override suspend fun getEligibleBulkDeliveryAds(
        listType: MyAdListType
    ): Result<BulkDeliveryAdsResponse> {
        // getOrElse is inline, so the return inside its lambda exits getEligibleBulkDeliveryAds at
        // once with the query's exception as a failure.
        val response = runCatching {
            val query = DeliveryEligibleAdsQuery(listType.toB2CAdStatus())
            service.query(query)
        }.getOrElse { return Result.failure(it) }

        // A missing count falls back to 0, while missing items fail the call, so a response that
        // has items but no count gives totalCount 0.
        val totalCount = response.data?.deliveryEligibleAds?.totalCount ?: 0
        val items = response.data?.deliveryEligibleAds?.items?.map {
            BulkDeliveryAd.newInstance(it.exportAd)
        } ?: return Result.failure(IllegalStateException("Missing bulk delivery ads"))

        return Result.success(
            BulkDeliveryAdsResponse(
                totalCount = totalCount,
                items = items
            )
        )
    }

    override suspend fun getHistory(
        limit: Int,
        offset: Int
    ): Result<List<DeliveryHistoryEntry>> {
        val response = runCatching {
            service.query(DeliveryHistoryQuery(limit, offset))
        }.getOrElse { return Result.failure(it) }

        // Only IN_PROGRESS maps to Status.InProgress. Every other B2CBulkStatus value, including
        // ones not known here, is shown as Completed. A null item list fails the call instead of
        // returning an empty list.
        val entries = response.data?.bulkUploads?.items?.map {
            DeliveryHistoryEntry(
                id = it.id,
                date = iso8601toDate(it.createdAt).utcOffsetDateTime,
                status = it.status.takeIf { s -> s == B2CBulkStatus.IN_PROGRESS }
                    ?.let { Status.InProgress } ?: Status.Completed
            )
        } ?: return Result.failure(IllegalStateException("Missing items"))

        return Result.success(entries)
    }

    override suspend fun getStatus(
        id: String
    ): Result<DeliveryStatus> {
        val response = runCatching {
            service.query(DeliveryStatusQuery(id))
        }.getOrElse { return Result.failure(it) }

        // There are two failure layers: null bulkUploadDetails gives "Missing data", and a status
        // other than FINISHED or IN_PROGRESS gives "Unknown status".
        val status = response.data?.bulkUploadDetails?.let {
            when (it.status) {
                // Only a finished upload carries the rejected-ads file name and URL. An
                // in-progress upload reports counters alone.
                B2CBulkStatus.FINISHED -> DeliveryStatus.Completed(
                    counters = it.counters.map(),
                    rejectedFileName = it.filename,
                    rejectedAdsUrl = it.rejectedAdsUrl
                )

                B2CBulkStatus.IN_PROGRESS -> DeliveryStatus.InProgress(
                    counters = it.counters.map()
                )

                else -> null
            } ?: return Result.failure(IllegalStateException("Unknown status"))
        } ?: return Result.failure(IllegalStateException("Missing data"))

        return Result.success(status)
    }

    override suspend fun submitBulkDeliveryUpdates(
        data: SubmitData
    ): Result<String> {
        // runCatching also catches the error() calls thrown while building the request and the
        // IllegalArgumentException from requireNotNull when the response has no id, so both come
        // back as failures.
        return runCatching {
            val optInRequest = data.getBulkDeliveryOptInRequest()
            val mutation = SubmitBulkDeliveryOptInMutation(optInRequest)
            requireNotNull(service.mutation(mutation).data?.csvapi?.deliveryOptIn?.id)
        }
    }

    /**
     * Individual variants send only per-ad manual actions and leave listType absent. All variants
     * send one bulk action scoped by the chosen delivery-status filter, add per-ad overrides, and
     * set the list type.
     */
    private fun SubmitData.getBulkDeliveryOptInRequest(): DeliveryOptInRequestInput {
        return when (this) {
            is SubmitData.Individual.Bands -> DeliveryOptInRequestInput(
                actions = Optional.Absent,
                manualActions = Optional.present(
                    updates.map {
                        // Each map entry becomes one action keyed by ad id. An empty updates map
                        // makes error() throw, so a request with no actions is never sent.
                        CsvApiManualActions(
                            adId = it.key,
                            delivery = CsvApiDelivery(it.value)
                        )
                    }.takeIf { it.isNotEmpty() } ?: error("Missing delivery band actions")
                ),
                listType = Optional.Absent
            )

            is SubmitData.Individual.Weight -> DeliveryOptInRequestInput(
                actions = Optional.Absent,
                manualActions = Optional.present(
                    updates.map {
                        // Every ad in a weight update shares the same providers and differs only
                        // in its average weight, converted to Double. presentIfNotNull on a
                        // non-null value always gives a present Optional.
                        CsvApiManualActions(
                            adId = it.key,
                            delivery = CsvApiDelivery(
                                providers = providers,
                                averageWeight = Optional.presentIfNotNull(it.value.toDouble())
                            )
                        )
                    }.takeIf { it.isNotEmpty() } ?: error("Missing delivery weight actions")
                ),
                listType = Optional.Absent
            )

            is SubmitData.All.Bands -> {
                // The bulk action is always sent, and an empty provider selection turns delivery
                // off for the matching ads.
                val bulkActions = listOf(
                    CsvApiBulkActions(
                        filters = DeliveryFilters(
                            deliveryStatus = filters.deliveryStatus.toFilterDeliveryStatus(),
                            deliveryValues = Optional.Absent,
                            publishedDates = Optional.Absent
                        ),
                        delivery = CsvApiDelivery(
                            providers = allSelection
                        )
                    )
                )

                // Overrides equal to the bulk selection are dropped because the bulk action
                // already covers them. If ad1's value equals allSelection and ad2's differs, only
                // ad2 is sent as a manual action.
                val manualActions = manualUpdates.filter { it.value != allSelection }
                    .map {
                        CsvApiManualActions(
                            adId = it.key,
                            delivery = CsvApiDelivery(
                                providers = it.value
                            )
                        )
                    }

                // An empty override list is sent as Absent rather than as an empty list. The bulk
                // action list is never null, so actions is always present.
                DeliveryOptInRequestInput(
                    actions = Optional.presentIfNotNull(bulkActions),
                    manualActions = if (manualActions.isEmpty()) Optional.Absent else Optional.present(manualActions),
                    listType = Optional.present(listType.toB2CAdStatus())
                )
            }

            is SubmitData.All.Weight -> {
                // The filter matches the Bands case, but the delivery here carries the shared
                // providers, with allSelection as the average weight.
                val bulkActions = listOf(
                    CsvApiBulkActions(
                        filters = DeliveryFilters(
                            deliveryStatus = filters.deliveryStatus.toFilterDeliveryStatus(),
                            deliveryValues = Optional.Absent,
                            publishedDates = Optional.Absent
                        ),
                        delivery = CsvApiDelivery(
                            providers = providers,
                            averageWeight = Optional.present(allSelection.toDouble())
                        )
                    )
                )
                // Overrides are removed the same way as for bands. With allSelection 3 and manual
                // updates {ad1: 3, ad2: 5}, only ad2 is sent, with averageWeight 5.0.
                val manualActions = manualUpdates.filter { it.value != allSelection }
                    .map {
                        CsvApiManualActions(
                            adId = it.key,
                            delivery = CsvApiDelivery(
                                providers = providers,
                                averageWeight = Optional.present(it.value.toDouble())
                            )
                        )
                    }

                DeliveryOptInRequestInput(
                    actions = Optional.presentIfNotNull(bulkActions),
                    manualActions = if (manualActions.isEmpty()) Optional.Absent else Optional.present(manualActions),
                    listType = Optional.present(listType.toB2CAdStatus())
                )
            }
        }
    }

    /**
     * Null counters from the response become 0, so progress values are never null.
     */
    private fun DeliveryStatusQuery.Counters.map(): DeliveryStatus.Counters {
        return DeliveryStatus.Counters(
            total = total ?: 0,
            completed = completed ?: 0,
            failed = failed ?: 0
        )
    }

    /**
     * The when covers every Filters.DeliveryStatus value with no else branch, so adding a new
     * filter value breaks compilation here until it is mapped.
     */
    private fun Filters.DeliveryStatus.toFilterDeliveryStatus(): FilterDeliveryStatus {
        return when (this) {
            Filters.DeliveryStatus.Enabled -> FilterDeliveryStatus.WITH_DELIVERY
            Filters.DeliveryStatus.Disabled -> FilterDeliveryStatus.WITHOUT_DELIVERY
            Filters.DeliveryStatus.All -> FilterDeliveryStatus.ALL
        }
    }

    /**
     * Finished and Archive both map to FINISHED, so the server cannot tell these two lists apart
     * in eligibility queries or bulk submissions.
     */
    private fun MyAdListType.toB2CAdStatus(): B2CAdStatus {
        return when (this) {
            MyAdListType.Active -> B2CAdStatus.ACTIVE
            MyAdListType.Moderated -> B2CAdStatus.MODERATED
            MyAdListType.Unpaid -> B2CAdStatus.UNPAID
            MyAdListType.Waiting -> B2CAdStatus.WAITING
            MyAdListType.Finished, MyAdListType.Archive -> B2CAdStatus.FINISHED
        }
    }
}
