/*
 * Fetches the promotion offers for an ad and converts the repository response into the Vases
 * domain model. getVases sends the ad id as a string and passes the metadata currency symbol to
 * createBundles and createVases. Those two build each product and run every price through
 * createPrice. Missing fields become empty strings, false, empty lists or null, so a response with
 * gaps still maps instead of failing.
 */
package com.norravia.monetization

import com.norravia.myads.impl.vases.VasesRepository
import com.norravia.myads.impl.vases.VasesResponse
import com.syletia.olx.monetization.domain.model.Vases
import com.syletia.olx.monetization.presentation.promote.VasesProvider
import javax.inject.Inject

internal class VasesProviderImpl @Inject constructor(
    private val vasesRepository: VasesRepository
) : VasesProvider {
    /**
     * A repository failure is returned unchanged. With no metadata, title and currency are empty
     * and the other metadata fields stay null. The same currency string labels every price in both
     * lists. For example, a raw regular price of 12345 becomes amount 123.45, and a missing
     * regular price becomes 0.00.
     */
    override suspend fun getVases(adId: Int): Result<Vases> =
        vasesRepository
            .getVases(adId.toString())
            .map { response ->
                Vases(
                    adTitle = response.metadata?.adTitle.orEmpty(),
                    currency = response.metadata?.currencySymbol.orEmpty(),
                    sellerType = response.metadata?.sellerType,
                    categoryL1 = response.metadata?.categoryL1,
                    subcategories = response.metadata?.subcategories,
                    bundles = createBundles(response.bundles, response.metadata?.currencySymbol.orEmpty()),
                    vases = createVases(response.vases, response.metadata?.currencySymbol.orEmpty())
                )
            }

    /**
     * A null list gives an empty list. The regular price is always built, falling back to zero.
     * Discounted and historically lowest prices exist only when the response contains them. The
     * discount percent comes from the discounted block, so it is null when there is no discount.
     * Null enabled, preselected and expiration-excess flags read as false, and null features give
     * an empty list.
     */
    private fun createBundles(bundles: List<VasesResponse.Bundle>?, symbol: String): List<Vases.Product.Bundle> =
        bundles?.map { bundle ->
            Vases.Product.Bundle(
                productId = bundle.productId.orEmpty(),
                type = bundle.type.orEmpty(),
                description = bundle.label.orEmpty(),
                price = createPrice(bundle.pricing?.regular, symbol),
                enabled = bundle.enabled ?: false,
                preselected = bundle.preselected ?: false,
                discountPrice = bundle.pricing?.discounted?.let { createPrice(it, symbol) },
                discountPercent = bundle.pricing?.discounted?.discountPercentage?.toDouble(),
                discountId = bundle.pricing?.discounted?.discountId,
                historicallyLowest = bundle.pricing?.historicallyLowest?.let { createPrice(it, symbol) },
                exceedsAdExpiration = bundle.significantlyExceedsAdExpiration ?: false,
                expiresAt = bundle.ownedProductExpirationTimestamp,
                features = bundle.features?.map { feature ->
                    Vases.Product.Bundle.Feature(
                        type = feature.type.orEmpty(),
                        description = feature.description.orEmpty(),
                        enabled = feature.enabled ?: false,
                        extendedDescription = feature.extendedDescription?.let { description ->
                            Vases.Product.Bundle.ExtendedDescription(
                                title = description.title.orEmpty(),
                                description = description.description,
                                benefits = description.benefits.orEmpty()
                            )
                        }
                    )
                }.orEmpty()
            )
        } ?: emptyList()

    /**
     * Follows createBundles for standalone features, but reads description instead of label and
     * has no feature list. It reuses the bundle ExtendedDescription type and adds a duration that
     * defaults to an empty string.
     */
    private fun createVases(vases: List<VasesResponse.Vas>?, symbol: String): List<Vases.Product.VasFeature> =
        vases?.map { vas ->
            Vases.Product.VasFeature(
                productId = vas.productId.orEmpty(),
                type = vas.type.orEmpty(),
                description = vas.description.orEmpty(),
                price = createPrice(vas.pricing?.regular, symbol),
                enabled = vas.enabled ?: false,
                preselected = vas.preselected ?: false,
                discountPrice = vas.pricing?.discounted?.let { createPrice(it, symbol) },
                discountPercent = vas.pricing?.discounted?.discountPercentage?.toDouble(),
                discountId = vas.pricing?.discounted?.discountId,
                historicallyLowest = vas.pricing?.historicallyLowest?.let { createPrice(it, symbol) },
                extendedDescription = vas.extendedDescription?.let { description ->
                    Vases.Product.Bundle.ExtendedDescription(
                        title = description.title.orEmpty(),
                        description = description.description,
                        benefits = description.benefits.orEmpty()
                    )
                },
                exceedsAdExpiration = vas.significantlyExceedsAdExpiration ?: false,
                expiresAt = vas.ownedProductExpirationTimestamp,
                duration = vas.duration.orEmpty()
            )
        } ?: emptyList()

    // Raw price comes in hundredths of the currency unit
    private fun createPrice(price: VasesResponse.Pricing.Price?, symbol: String): Vases.Product.Price =
        Vases.Product.Price(
            amount = (price?.raw ?: 0).toBigDecimal().movePointLeft(2),
            currency = symbol
        )
}
