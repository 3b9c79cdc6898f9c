/*
 * Turns ad activation and extension calls on the my-ads actions repository into monetization
 * ActivateStatus values. Both public methods pass the ad id to the repository and send its Result
 * through one shared mapper. A failed Result therefore stays a failure, and only a successful
 * response is sorted by its code.
 */
package com.norravia.monetization

import com.norravia.myads.impl.actions.datasource.MyAdsActionsRepository
import com.norravia.myads.impl.actions.model.ActionResponse
import com.syletia.olx.monetization.domain.model.ActivateCode
import com.syletia.olx.monetization.domain.model.ActivateCode.ERROR_PAYMENT_REQUIRED
import com.syletia.olx.monetization.domain.model.ActivateCode.ERROR_VALIDATION
import com.syletia.olx.monetization.domain.model.ActivateCode.SUCCESS_FROM_FREE_CATEGORY
import com.syletia.olx.monetization.domain.model.ActivateCode.SUCCESS_FROM_FREE_LIMIT
import com.syletia.olx.monetization.domain.model.ActivateCode.SUCCESS_FROM_FREE_PACKAGE_THRESHOLD
import com.syletia.olx.monetization.domain.model.ActivateCode.SUCCESS_FROM_PACKAGE
import com.syletia.olx.monetization.domain.model.ActivateStatus
import com.syletia.olx.monetization.domain.provider.AdActionsProvider
import javax.inject.Inject

internal class AdActionsProviderImpl @Inject constructor(
    private val actionsRepository: MyAdsActionsRepository
) : AdActionsProvider {
    override suspend fun activateAd(adId: Int): Result<ActivateStatus> =
        actionsRepository
            .activateAd(adId)
            .map(::map)

    /**
     * Uses the same mapper as activateAd, so an extension reports the same set of statuses as an
     * activation.
     */
    override suspend fun extendAd(adId: Int): Result<ActivateStatus> =
        actionsRepository
            .extendAd(adId)
            .map(::map)

    /**
     * A null code is looked up as "error_unknown" rather than failing. Any code not listed below
     * yields ActivateStatus.Error.
     */
    private fun map(response: ActionResponse): ActivateStatus =
        response.code.let { code ->
            when (val activateCode = ActivateCode.from(code ?: "error_unknown")) {
                // All four success codes produce Activated, keeping the matched code and the
                // duration from the response.
                SUCCESS_FROM_PACKAGE,
                SUCCESS_FROM_FREE_PACKAGE_THRESHOLD,
                SUCCESS_FROM_FREE_CATEGORY,
                SUCCESS_FROM_FREE_LIMIT -> ActivateStatus.Activated(
                    code = activateCode,
                    duration = response.duration
                )

                // PaymentRequired is built only when payment data is present; without it, the
                // result falls back to the generic Error. A missing message or root category
                // becomes an empty string.
                ERROR_PAYMENT_REQUIRED -> response.paymentData?.let { data ->
                    ActivateStatus.PaymentRequired(
                        description = response.message.orEmpty(),
                        adTitle = data.adTitle,
                        categoryId = data.categoryRootId.orEmpty(),
                        packetId = data.packetId,
                        megaPacketId = data.megaPacketId,
                        zoneId = data.zoneId
                    )
                } ?: ActivateStatus.Error

                // Validation failures keep the response message, or an empty string when it is
                // null, so the caller can show it.
                ERROR_VALIDATION -> ActivateStatus.ValidationError(
                    description = response.message.orEmpty()
                )

                else -> ActivateStatus.Error
            }
        }
}
