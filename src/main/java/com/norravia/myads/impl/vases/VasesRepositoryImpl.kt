/*
 * Fetches value-added service offers for an ad through an Apollo GraphQL query and converts the
 * generated response types into VasesResponse. getVases runs the query inside runCatching, then
 * fold maps a thrown error to a failure and a missing data, b2c or vasList chain to an
 * IllegalStateException failure. The private map extensions convert the vas list, each bundle,
 * each single vas and the shared Pricing fragment. buildCategory turns the metadata's id and name
 * pairs into category entries.
 */
package com.norravia.myads.impl.vases

import com.apollographql.apollo3.api.Optional
import com.norravia.myads.VasesQuery
import com.norravia.myads.fragment.Pricing
import com.norravia.myads.impl.network.ApolloService
import javax.inject.Inject
import kotlin.collections.listOfNotNull

class VasesRepositoryImpl @Inject constructor(
    private val service: ApolloService,
) : VasesRepository {


    /**
     * Yields null when the id is null or empty or the name is null, so for example ("12", "Cars")
     * gives 12 to "Cars" and ("", "Cars") gives null. A non-numeric id makes parseInt throw
     * NumberFormatException. This runs from fold's onSuccess, outside runCatching, so that
     * exception leaves getVases instead of becoming a failed Result.
     */
    private fun buildCategory(id: String?, name: String?): Pair<Int, String>? {
        return if (id != null && id.isNotEmpty() && name != null) {
            Integer.parseInt(id) to name
        } else {
            null
        }
    }

    override suspend fun getVases(
        adId: String,
        packetId: String?
    ): Result<VasesResponse> = runCatching {
        // A null packetId becomes an absent Optional, so the variable is left out of the query
        // rather than sent as null.
        service
            .query(VasesQuery(adId, Optional.presentIfNotNull(packetId)))
    }.fold(
        onSuccess = { response ->
            response
                .data
                ?.b2c
                ?.vasList
                ?.let { Result.success(it.map()) }
                ?: Result.failure(IllegalStateException("Missing data"))
        },
        onFailure = { Result.failure(it) }
    )


    private fun VasesQuery.VasList.map(): VasesResponse {
        return VasesResponse(
            bundles = this.bundles?.mapNotNull { it?.map() },
            vases = this.vas_list?.mapNotNull {
                // Null entries in vas_list and bundles are dropped by mapNotNull. A null list
                // itself stays null in the response.
                it?.map()
            },
            metadata = this.metadata?.run {
                // categoryL1 is null when its pair is incomplete. subcategories keeps only
                // complete levels, so with L2 present and L3 missing it holds one entry.
                VasesResponse.Metadata(
                    adTitle = ad_title,
                    currencySymbol = currency_symbol,
                    sellerType = seller_type,
                    categoryL1 = buildCategory(cat_l1_id, cat_l1_name),
                    subcategories = listOfNotNull(
                        buildCategory(cat_l2_id, cat_l2_name),
                        buildCategory(cat_l3_id, cat_l3_name),
                    )
                )
            }
        )
    }

    /**
     * Only the description's template text is kept. Other fields pass through unchanged.
     */
    private fun VasesQuery.Vas_list.map(): VasesResponse.Vas {
        return VasesResponse.Vas(
            productId = this.product_id,
            type = this.type,
            description = this.description?.template,
            pricing = this.pricing?.pricing?.map(),
            enabled = this.enabled,
            preselected = this.preselected,
            significantlyExceedsAdExpiration = this.significantly_exceeds_ad_expiration,
            ownedProductExpirationTimestamp = this.owned_product_expiration_timestamp,
            duration = this.duration,
            extendedDescription = this.extended_description?.run {
                VasesResponse.ExtendedDescription(
                    title = title,
                    description = description,
                    benefits = benefits?.filterNotNull()
                )
            }
        )
    }

    /**
     * A missing label becomes an empty string, while the other nullable fields stay null.
     */
    private fun VasesQuery.Bundle.map() = VasesResponse.Bundle(
        productId = this.product_id,
        type = this.type,
        label = this.label ?: "",
        pricing = this.pricing?.pricing?.map(),
        enabled = this.enabled,
        preselected = this.preselected,
        significantlyExceedsAdExpiration = this.significantly_exceeds_ad_expiration,
        ownedProductExpirationTimestamp = this.owned_product_expiration_timestamp,
        features = this.features?.map {
            // Features use map rather than mapNotNull, so a null feature becomes a Feature whose
            // fields are all null instead of being removed.
            VasesResponse.Feature(
                type = it?.type,
                description = it?.description?.template,
                enabled = it?.enabled,
                extendedDescription = it?.extended_description?.run {
                    VasesResponse.ExtendedDescription(
                        title = title,
                        description = description,
                        benefits = benefits?.filterNotNull(),
                    )
                }
            )
        }
    )

    /**
     * The receiver is nullable so callers can chain pricing?.pricing?.map(). A missing fragment
     * yields null, and each missing price inside it stays null.
     */
    private fun Pricing?.map(): VasesResponse.Pricing? = this?.run {
        VasesResponse.Pricing(
            regular = regular?.run {
                VasesResponse.Pricing.Price(
                    raw = raw,
                    formatted = formatted,
                    discountPercentage = null,
                    discountId = null
                )
            },
            discounted = discounted?.run {
                // Only the discounted price copies discount_percentage and discount_id. The
                // regular and historically lowest prices always carry null for both.
                VasesResponse.Pricing.Price(
                    raw = raw,
                    formatted = formatted,
                    discountPercentage = discount_percentage,
                    discountId = discount_id
                )
            },
            historicallyLowest = historically_lowest?.run {
                VasesResponse.Pricing.Price(
                    raw = raw,
                    formatted = formatted,
                    discountPercentage = null,
                    discountId = null
                )
            }
        )
    }
}
