/*
 * Sends ad-management mutations through ApolloService and turns each GraphQL reply into a Kotlin
 * Result instead of throwing. Activate and extend go through applyAction, which maps the updateAd
 * payload, including optional payment data, into an ActionResponse. Deactivate, refresh and remove
 * go through applyFreeAction, which only checks the returned status. Reposting uses a separate
 * mutation that takes a list of ids and is judged by whether this ad's id comes back among the
 * successful ones. Every path catches any Throwable, so callers see errors only as failed Results.
 */
package com.norravia.myads.impl.actions.datasource

import com.apollographql.apollo3.api.Optional
import com.norravia.myads.AdRepostingMutation
import com.norravia.myads.UpdateAdMutation
import com.norravia.myads.impl.actions.model.ActionResponse
import com.norravia.myads.impl.network.ApolloService
import com.norravia.myads.type.B2CAction
import com.norravia.myads.type.B2CRepostingAction
import com.norravia.myads.type.UpdateAdsResultStatus
import javax.inject.Inject

internal class MyAdsActionsRepositoryImpl @Inject constructor(
    private val service: ApolloService
) : MyAdsActionsRepository {
    /**
     * Success here means only that an updateAd object came back; its code, duration and message
     * are passed through unchecked, and a null activateResult leaves code, duration and
     * paymentData all null.
     */
    private suspend fun applyAction(adId: Int, action: B2CAction): Result<ActionResponse> {
        return try {
            val result = service.mutation(
                mutation = UpdateAdMutation(
                    id = Optional.presentIfNotNull(adId),
                    action = Optional.presentIfNotNull(action)
                )
            )
            val response = result.data?.b2c?.updateAd
            if (response != null) {
                val actionResponse = ActionResponse(
                    code = response.activateResult?.code,
                    duration = response.activateResult?.duration,
                    message = response.message,
                    paymentData = response.activateResult?.paymentData?.let {
                        ActionResponse.PaymentData(
                            packetId = it.packetId,
                            megaPacketId = it.megaPacketId,
                            adTitle = it.adTitle,
                            categoryPath = it.categoryPath,
                            categoryRootId = it.categoryRootId,
                            zoneId = it.zoneId
                        )
                    }
                )
                Result.success(actionResponse)
            } else {
                // A reply that lacks the data, b2c or updateAd node ends here, for example one
                // that carries only GraphQL errors.
                Result.failure(IllegalStateException("Missing data"))
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    // Actions without payment data: success is judged only by the returned status
    private suspend fun applyFreeAction(adId: Int, action: B2CAction): Result<Unit> {
        return try {
            val result = service.mutation(
                mutation = UpdateAdMutation(
                    id = Optional.presentIfNotNull(adId),
                    action = Optional.presentIfNotNull(action)
                )
            )
            val response = result.data?.b2c?.updateAd
            // A missing status counts as missing data, and any status other than SUCCESS becomes a
            // failure even though updateAd itself was present.
            if (response?.status != null) {
                if (response.status == UpdateAdsResultStatus.SUCCESS) {
                    Result.success(Unit)
                } else {
                    Result.failure(IllegalStateException("Action unsuccessful"))
                }
            } else {
                Result.failure(IllegalStateException("Missing data"))
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun activateAd(adId: Int): Result<ActionResponse> {
        return applyAction(adId, B2CAction.ACTIVATE)
    }

    override suspend fun deactivateAd(adId: Int): Result<Unit> {
        return applyFreeAction(adId, B2CAction.DEACTIVATE)
    }

    override suspend fun extendAd(adId: Int): Result<ActionResponse> {
        return applyAction(adId, B2CAction.EXTEND)
    }

    override suspend fun refreshAd(adId: Int): Result<Unit> {
        return applyFreeAction(adId, B2CAction.REFRESH)
    }

    override suspend fun removeAd(adId: Int): Result<Unit> {
        return applyFreeAction(adId, B2CAction.REMOVE)
    }

    override suspend fun updateRepostingAd(adId: Int, enable: Boolean): Result<Unit> {
        return try {
            // The mutation is given a one-element list holding only this ad, so only its outcome
            // is checked below.
            val result = service.mutation(
                mutation = AdRepostingMutation(
                    listOf(adId),
                    if (enable) B2CRepostingAction.ENABLE else B2CRepostingAction.DISABLE
                )
            )
            val repostingData = result.data?.b2c?.updateAdsReposting
            // The == true turns a null reply, a null list or an absent id into false; for example,
            // sending id 42 and getting back successIds [17] fails.
            val wasSuccessful = repostingData?.successIds?.contains(adId) == true
            if (wasSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(IllegalStateException("Failed to update reposting state"))
            }
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
