/*
 * Adapts the Apollo GraphQL service to the bulk-action repository contract. Each public suspend
 * method sends one query or mutation, then maps the generated response types into app models
 * wrapped in Result. Exceptions thrown by the service call are caught by runCatching and returned
 * as failures, and missing nested response data also becomes an IllegalStateException failure.
 * Private extension functions translate app enums into GraphQL input enums on the way out, and
 * GraphQL counters back into BulkActionStatus.Statistics on the way in. The methods share no
 * mutable state, so callers may invoke them in any order.
 */
package com.norravia.myads.impl.bulk.actions.data

import com.apollographql.apollo3.api.Optional
import com.norravia.common.util.Tracker
import com.norravia.datetime.utcOffsetDateTime
import com.norravia.myads.AdBulkActionsRetrieveActionHistoryQuery
import com.norravia.myads.AdBulkActionsRetrieveAllActionHistoryQuery
import com.norravia.myads.AdBulkActionsStatisticsQuery
import com.norravia.myads.BulkActionsEligibleExportAdsQuery
import com.norravia.myads.DeliveryStatusQuery
import com.norravia.myads.SubmitBulkActionMutation
import com.norravia.myads.impl.MyAdListType
import com.norravia.myads.impl.MyExportAd
import com.norravia.myads.impl.bulk.actions.ads.models.BulkAdAction
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionStatus
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionStatus.Completed
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionStatus.InProgress
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryAction
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryEntry
import com.norravia.myads.impl.bulk.actions.data.model.BulkActionsHistoryParameters
import com.norravia.myads.impl.bulk.actions.data.model.BulkAdActionErrorListEntry
import com.norravia.myads.impl.bulk.actions.data.model.BulkAdActionErrorListParameters
import com.norravia.myads.impl.bulk.actions.data.model.SortDirection
import com.norravia.myads.impl.bulk.actions.data.model.SortField
import com.norravia.myads.impl.bulk.actions.data.model.Status
import com.norravia.myads.impl.list.datasource.BulkExportAdsResponse
import com.norravia.myads.impl.network.ApolloService
import com.norravia.myads.type.AdBulkActionHistorySortingFields
import com.norravia.myads.type.AdBulkActionHistorySortingInput
import com.norravia.myads.type.AdBulkActionItemStatus
import com.norravia.myads.type.AdBulkActionStatus
import com.norravia.myads.type.AdBulkActionType
import com.norravia.myads.type.AdPriceType
import com.norravia.myads.type.B2CAdSortingDirection
import com.norravia.myads.type.B2CAdStatus
import com.norravia.myads.type.B2CBulkStatus
import javax.inject.Inject
import pl.norravia.android.util.iso8601toDate

/**
 * Holds only the injected service and tracker. Of the public methods, only getAdActionStatus
 * reports problems to the tracker; the others return failures silently.
 */
internal class BulkActionRepositoryImpl @Inject constructor(
    private val service: ApolloService,
    private val tracker: Tracker
) : BulkActionRepository {
    /**
     * Fails when either retrieveExportAds or its items list is null, while totalCount is passed
     * through unchanged. Per item, a null daysToExpire becomes 0 and a null reposting becomes
     * false, but a null priceType stays null.
     */
    override suspend fun getBulkActionExportAds(bulkAdAction: BulkAdAction, listType: MyAdListType): Result<BulkExportAdsResponse> {
        // Only the service call sits inside runCatching. The fold below forwards a caught
        // exception as the same failure and does the mapping outside the catch.
        return runCatching {
            service.query(BulkActionsEligibleExportAdsQuery(
                adBulkActionType = bulkAdAction.toAdBulkActionType(),
                adStatus = listType.toAdStatus()
            ))
        }.fold(
            onSuccess = {
                val data = it.data?.b2c?.bulkActions?.retrieveExportAds
                    ?: return@fold Result.failure(IllegalStateException("Missing bulk action ads"))
                val items = data.items
                    ?: return@fold Result.failure(IllegalStateException("Missing bulk action ads"))
                Result.success(
                    BulkExportAdsResponse(
                        totalCount = data.totalCount,
                        items = items.map { item ->
                            MyExportAd(
                                id = item.id,
                                title = item.title,
                                description = item.description,
                                externalId = item.externalId,
                                photos = item.photos,
                                price = item.price,
                                priceType = item.priceType?.toAdPriceType(),
                                currency = item.currency,
                                daysToExpire = item.daysToExpire ?: 0,
                                reposting = item.reposting ?: false
                            )
                        }
                    )
                )
            },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * Succeeds with the id the server assigns to the executed bulk action. The action type and
     * list status are converted with the same helpers used by getBulkActionExportAds.
     */
    override suspend fun submitBulkAdActionUpdates(data: SubmitBulkAdActionData): Result<String> {
        return runCatching {
            service.mutation(
                SubmitBulkActionMutation(
                    selectAll = data.isSelectedByDefault,
                    adIds = when (data.adIdsNonDefault.isEmpty()) {
                        // Optional.absent leaves adIds out of the request entirely, so an empty id
                        // list is never sent as an empty array.
                        true -> Optional.absent()
                        false -> Optional.present(data.adIdsNonDefault)
                    },
                    actionType = data.bulkAdAction.toAdBulkActionType(),
                    status = data.myAdListType.toAdStatus(),
                    executeOneByOne = Optional.present(data.isExecuteOneByOne)
                )
            )
        }.mapCatching {
            // requireNotNull throws IllegalArgumentException when any level of the path is null,
            // and mapCatching turns that into a failed Result.
            requireNotNull(it.data?.b2c?.bulkActions?.executeBulkActions?.id)
        }
    }

    /**
     * Classifies by the in-progress count alone. For example, total 10, success 7, fail 1,
     * in_progress 2 gives InProgress, while in_progress null counts as 0 and gives Completed.
     */
    override suspend fun getAdActionStatus(id: String): Result<BulkActionStatus> {
        return runCatching { service.query(AdBulkActionsStatisticsQuery(id)) }
            .fold(
                onSuccess = { response ->
                    response.data?.b2c?.bulkActions?.adStatistics?.toBulkActionStatusStatistics()?.let { statistics ->
                        Result.success(if (statistics.inProgress > 0) InProgress(statistics) else Completed(statistics))
                    } ?: run {
                        // Reached when data or any nested level is null. The raw response data is
                        // logged before the failure is returned.
                        trackBulkActionError("AdBulkActionsStatisticsQuery id: $id, response data: ${response.data}")
                        Result.failure(IllegalStateException("Missing data"))
                    }
                },
                onFailure = {
                    trackBulkActionError("AdBulkActionsStatisticsQuery id: $id, throwable: ${it.message}, cause: ${it.cause}")
                    Result.failure(it)
                }
            )
    }

    /**
     * A null limit or offset is omitted from the query rather than sent as null. A missing actions
     * list fails, while an empty list succeeds with no entries.
     */
    override suspend fun getHistory(limit: Int?, offset: Int?, parameters: BulkActionsHistoryParameters): Result<List<BulkActionsHistoryEntry>> {
        return runCatching {
            service.query(
                AdBulkActionsRetrieveAllActionHistoryQuery(
                    Optional.presentIfNotNull(limit),
                    Optional.presentIfNotNull(offset),
                    parameters.toAdBulkActionHistorySortingInput()
                )
            )
        }
            .fold(
                onSuccess = {
                    it.data?.b2c?.bulkActions?.adAllActionHistory?.actions?.filter {
                        // Drops entries whose action or status the client schema does not know, so
                        // the later mapping never receives UNKNOWN__ from this path.
                        it.action != AdBulkActionType.UNKNOWN__ && it.status != AdBulkActionStatus.UNKNOWN__
                    }
                        ?.map { action ->
                            BulkActionsHistoryEntry(
                                id = action.id,
                                action = action.action.toBulkActionsHistoryAction(),
                                status = action.getStatus(),
                                createdAt = iso8601toDate(action.created_at).utcOffsetDateTime,
                                statistics = action.itemStatistics.toBulkActionStatusStatistics()
                            )
                        }
                        ?.let { entries -> Result.success(entries) }
                        ?: Result.failure(IllegalStateException("Missing items"))
                },
                onFailure = { Result.failure(it) }
            )
    }

    /**
     * Asks only for items with FAIL status within the bulk action identified by parameters.id.
     * Because mapCatching is used, both service exceptions and a missing items list end as
     * failures.
     */
    override suspend fun getErrorList(limit: Int?, offset: Int?, parameters: BulkAdActionErrorListParameters): Result<List<BulkAdActionErrorListEntry>> {
        return runCatching {
            service.query(
                AdBulkActionsRetrieveActionHistoryQuery(
                    id = parameters.id,
                    status = Optional.present(AdBulkActionItemStatus.FAIL),
                    limit = Optional.presentIfNotNull(limit),
                    offset = Optional.presentIfNotNull(offset)
                )
            )
        }.mapCatching {
            // A blank imageUrl, such as "" or "  ", becomes null. A null items list throws, and
            // mapCatching catches that throw.
            it.data?.b2c?.bulkActions?.adActionHistory?.items?.map { entry ->
                BulkAdActionErrorListEntry(
                    title = entry.ad.title,
                    price = entry.ad.price,
                    currency = entry.ad.currency,
                    imageUrl = entry.ad.imageUrl.ifBlank { null },
                    message = entry.message
                )
            } ?: throw IllegalStateException("Missing items")
        }
    }

    /**
     * Only IN_PROGRESS and FINISHED produce a status. Any other value, including one the client
     * schema does not know, fails with "Unknown status".
     */
    override suspend fun getDeliveryStatus(id: String): Result<BulkActionStatus> {
        return runCatching { service.query(DeliveryStatusQuery(id)) }
            .fold(
                onSuccess = {
                    val bulkUploadDetails = it.data?.bulkUploadDetails
                        ?: return@fold Result.failure(IllegalStateException("Missing data"))
                    when (bulkUploadDetails.status) {
                        // Statistics come from counters, where the in-progress count is derived
                        // rather than read from the server.
                        B2CBulkStatus.IN_PROGRESS -> Result.success(InProgress(bulkUploadDetails.counters.toBulkActionStatusStatistics()))
                        // Only the finished branch carries the rejected-file name and URL from the
                        // upload details.
                        B2CBulkStatus.FINISHED -> Result.success(
                            Completed(
                                statistics = bulkUploadDetails.counters.toBulkActionStatusStatistics(),
                                rejectedFileName = bulkUploadDetails.filename,
                                rejectedAdsUrl = bulkUploadDetails.rejectedAdsUrl
                            )
                        )

                        else -> Result.failure(IllegalStateException("Unknown status"))
                    }
                },
                onFailure = { Result.failure(it) }
            )
    }

    /**
     * Shared by the export-ads query and the submit mutation, so both send the same action type
     * for a given BulkAdAction.
     */
    private fun BulkAdAction.toAdBulkActionType(): AdBulkActionType {
        return when (this) {
            BulkAdAction.Extend -> AdBulkActionType.EXTEND_ADS
            BulkAdAction.AutoExtendEnable -> AdBulkActionType.TURN_ON_AUTO_EXTENSION
            BulkAdAction.AutoExtendDisable -> AdBulkActionType.TURN_OFF_AUTO_EXTENSION
            BulkAdAction.End -> AdBulkActionType.FINISH_ADS
            BulkAdAction.Activate -> AdBulkActionType.ACTIVATE_ADS
        }
    }

    /**
     * Converts the screen's list type into the status the server filters ads by.
     */
    private fun MyAdListType.toAdStatus(): B2CAdStatus {
        return when (this) {
            MyAdListType.Active -> B2CAdStatus.ACTIVE
            MyAdListType.Moderated -> B2CAdStatus.MODERATED
            MyAdListType.Waiting -> B2CAdStatus.WAITING
            // Finished and Archive both map to FINISHED, so requests from these two lists are
            // identical on the server side.
            MyAdListType.Finished,
            MyAdListType.Archive -> B2CAdStatus.FINISHED
            MyAdListType.Unpaid -> B2CAdStatus.UNPAID
        }
    }

    /**
     * Every null counter becomes 0, so a response with no counters yields all-zero statistics and
     * reads as Completed.
     */
    private fun AdBulkActionsStatisticsQuery.AdStatistics.toBulkActionStatusStatistics(): BulkActionStatus.Statistics {
        return BulkActionStatus.Statistics(
            total = total ?: 0,
            success = success ?: 0,
            fail = fail ?: 0,
            inProgress = in_progress ?: 0
        )
    }

    /**
     * Mirrors the previous mapping for the history query's generated type, with the same
     * null-to-zero rule.
     */
    private fun AdBulkActionsRetrieveAllActionHistoryQuery.ItemStatistics.toBulkActionStatusStatistics(): BulkActionStatus.Statistics {
        return BulkActionStatus.Statistics(
            total = total ?: 0,
            success = success ?: 0,
            fail = fail ?: 0,
            inProgress = in_progress ?: 0
        )
    }

    /**
     * Counters have no in-progress field, so that value is derived by subtraction.
     */
    private fun DeliveryStatusQuery.Counters.toBulkActionStatusStatistics(): BulkActionStatus.Statistics {
        val total = total ?: 0
        val completed = completed ?: 0
        val failed = failed ?: 0
        return BulkActionStatus.Statistics(
            total = total,
            success = completed,
            fail = failed,
            inProgress = (total - (completed + failed)).coerceAtLeast(0)
        )
    }

    /**
     * Both the sort field and the direction are always sent as present values, so the server never
     * falls back to its own default ordering.
     */
    private fun BulkActionsHistoryParameters.toAdBulkActionHistorySortingInput(): AdBulkActionHistorySortingInput {
        return AdBulkActionHistorySortingInput(
            field = when (sortField) {
                SortField.CREATED_AT -> AdBulkActionHistorySortingFields.createdAt
                SortField.STATUS -> AdBulkActionHistorySortingFields.status
            }.let { Optional.present(it) },
            direction = when (sortDirection) {
                SortDirection.ASCENDING -> B2CAdSortingDirection.asc
                SortDirection.DESCENDING -> B2CAdSortingDirection.desc
            }.let { Optional.present(it) }
        )
    }

    /**
     * Maps GraphQL history action types to the app's history enum. FINISH_ADS is shown as END_ADS.
     */
    private fun AdBulkActionType.toBulkActionsHistoryAction(): BulkActionsHistoryAction {
        return when (this) {
            AdBulkActionType.EXTEND_ADS -> BulkActionsHistoryAction.EXTEND_ADS
            AdBulkActionType.FINISH_ADS -> BulkActionsHistoryAction.END_ADS
            AdBulkActionType.TURN_ON_AUTO_EXTENSION -> BulkActionsHistoryAction.AUTO_EXTEND_ENABLE
            AdBulkActionType.TURN_OFF_AUTO_EXTENSION -> BulkActionsHistoryAction.AUTO_EXTEND_DISABLE
            AdBulkActionType.ACTIVATE_ADS -> BulkActionsHistoryAction.ACTIVATE_ADS
            AdBulkActionType.DELIVERY -> BulkActionsHistoryAction.DELIVERY
            // getHistory filters UNKNOWN__ out before mapping. This branch therefore only keeps
            // the when exhaustive and is not reached from that caller.
            AdBulkActionType.UNKNOWN__ -> BulkActionsHistoryAction.DELIVERY
        }
    }

    /**
     * Sends a bulk_action_error event with the previous touch-point page and button, plus the
     * free-text error description under error_type.
     */
    private fun trackBulkActionError(errorType: String) {
        tracker.event(name = "bulk_action_error") {
            previousTouchPointPage()
            previousTouchPointButton()
            data["error_type"] = errorType
        }
    }

    private fun AdBulkActionsRetrieveAllActionHistoryQuery.Action.getStatus(): Status {
        // A positive in_progress count means in progress. A null in_progress counts as 0, matching
        // the statistics mapping.
        return if ((this.itemStatistics.in_progress ?: 0) > 0) {
            Status.InProgress
        } else {
            Status.Completed
        }
    }

    /**
     * Returns the price type as a plain string equal to the constant's name. An UNKNOWN__ value
     * from a newer schema falls back to "PRICE".
     */
    private fun AdPriceType.toAdPriceType(): String {
        return when (this) {
            AdPriceType.PRICE,
            AdPriceType.UNKNOWN__ -> "PRICE"

            AdPriceType.FREE -> "FREE"
            AdPriceType.PER_HOUR -> "PER_HOUR"
            AdPriceType.SALARY -> "SALARY"
            AdPriceType.BUDGET -> "BUDGET"
            AdPriceType.ARRANGED -> "ARRANGED"
            AdPriceType.EXCHANGE -> "EXCHANGE"
            AdPriceType.EMPTY -> "EMPTY"
        }
    }
}
