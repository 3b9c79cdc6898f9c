/*
 * Defines suspending lookups of service points: lists from query or nearby params, or one entry by
 * id with an optional fulfillmentId, each wrapped in Result.
 */
package com.norravia.delivery.rebuild.publicApi

public interface ServicePointsRepository {

    public val type: Flow

    public suspend fun fetchServicePoints(
        params: FetchServicePointsParams,
    ): Result<List<ServicePoint>>

    public suspend fun fetchNearbyServicePoints(
        params: FetchNearbyServicePointsParams,
    ): Result<List<ServicePoint>>

    public suspend fun fetchPointOfServiceDetails(
        id: String,
        fulfillmentId: String?,
    ): Result<ServicePoint>
}
