/*
 * Fetches pricing for a set of products from the monetization API and turns the nested response
 * into the domain Pricing model. Mapping runs inside the same try as the request, so a network
 * error or a mapping error both become Result.failure, never a thrown exception. The private
 * extension functions hold the repeated provider and price mapping; mapToProvider is applied to
 * every regular and promo-points provider, and it calls mapToBundle and
 * mapToPacketVariantFormatted for each priced product.
 */
package com.syletia.olx.monetization.domain.usecase

import com.syletia.olx.monetization.data.entity.PricingListResponse
import com.syletia.olx.monetization.data.entity.from
import com.syletia.olx.monetization.data.model.BundleType
import com.syletia.olx.monetization.data.model.Pricing
import com.syletia.olx.monetization.data.model.VariantType
import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.AdMetadata

import dagger.hilt.android.scopes.ViewModelScoped

import javax.inject.Inject

@ViewModelScoped
class GetPricingsUseCase @Inject constructor(private val api: MonetizationApi) {
    suspend operator fun invoke(
        productIds: List<String>,
        adId: Int? = null,
        zoneId: String? = null
    ): Result<Pricing> = try {
        // adId and zoneId are forwarded as given, null included, and the two trailing flags are
        // true on every call.
        val response = api.getPricings(
            productIds,
            adId,
            zoneId,
            true,
            true
        )
        // Result.success wraps only a fully built Pricing; the first failing field mapping leaves
        // this block and lands in the catch below.
        Result.success(
            with(response.data) {
                // showDiscount falls back to true when the response metadata omits it, and the ad
                // title, item condition and category id are copied into AdMetadata unchanged.
                Pricing(
                    user = with(user) {
                        Pricing.User(
                            walletCredits = walletCredits,
                            promoPoints = promoPoints
                        )
                    },
                    products = with(products) {
                        Pricing.Products(
                            packetVariant = packetVariant?.run {
                                Pricing.Products.PacketVariant(
                                    productId = productId,
                                    variantType = VariantType.from(
                                        type,
                                        packet.type
                                    ),
                                    capacity = capacity,
                                    rootCategories = rootCategories.map {
                                        Pricing.Products.PacketVariant.Category(
                                            id = it.id,
                                            label = it.label
                                        )
                                    },
                                    packet = Pricing.Products.PacketVariant.Packet(
                                        id = packet.id,
                                        label = packet.label
                                    ),
                                    zone = zone?.let {
                                        Pricing.Products.PacketVariant.Zone(
                                            id = it.id,
                                            label = it.label
                                        )
                                    }
                                )
                            },
                            bundle = bundle?.let {
                                // The bundle type string is uppercased before the enum lookup, so
                                // "abc" is looked up as "ABC"; a string matching no constant makes
                                // valueOf throw, which fails the whole call.
                                Pricing.Products.Bundle(
                                    productId = it.productId,
                                    type = BundleType.valueOf(it.type.uppercase()),
                                    label = it.label
                                )
                            },
                            vases = vases?.map {
                                // A null vases list stays null rather than becoming empty, so
                                // callers must tell "none sent" from "empty list".
                                Pricing.Products.Vas(
                                    productId = it.productId,
                                    type = it.type,
                                    label = it.label,
                                    duration = it.duration
                                )
                            },
                            topUp = topUpAccount?.let {
                                // The response's topUpAccount field becomes the model's topUp
                                // product.
                                Pricing.Products.TopUp(
                                    productId = it.productId,
                                    label = it.label
                                )
                            }
                        )
                    },
                    providers = with(providers) {
                            // Regular providers are required and always mapped; the promo-points
                            // list may be null and is then kept null.
                            Pricing.Providers(
                                regular = regular.map { it.mapToProvider() },
                                promoPoints = promoPoints?.map { it.mapToProvider() },
                            )
                    },
                    ad = ad?.let {
                        Pricing.Ad(
                            id = it.id,
                            title = it.title
                        )
                    },
                    showDiscount = response.metadata.showDiscount ?: true,
                    metadata = AdMetadata(
                        adTitle = response.metadata.adTitle,
                        itemCondition = response.metadata.itemCondition,
                        categoryId = response.metadata.categoryId,
                    )
                )
            }
        )
    } catch (e: Exception) {
        // Catches every Exception from the request or the mapping and returns it as the failure
        // value.
        Result.failure(e)
    }

    /**
     * Converts one provider entry, renaming the response's default flag to isDefault and copying
     * invoiceDataRequired as is.
     */
    private fun PricingListResponse.PricingResponse.ProvidersResponse.ProviderResponse.mapToProvider() = with(this) {
        Pricing.Providers.Provider(
            id = id,
            title = title,
            subtitle = subtitle,
            icon = icon,
            enabled = enabled,
            isDefault = default,
            totalPrice = totalPrice.run {
                // Only the regular total is required; discounted, take-rate and promo-points
                // totals are each null when the response omits them.
                Pricing.Providers.Provider.TotalPrice(
                    regular = Pricing.Providers.Provider.FormattedValue(
                        formatted = regular.formatted,
                        raw = regular.raw
                    ),
                    discounted = discounted?.let {
                        Pricing.Providers.Provider.FormattedValue(
                            formatted = it.formatted,
                            raw = it.raw
                        )
                    },
                    takeRate = takeRate?.let {
                        Pricing.Providers.Provider.FormattedValue(
                            formatted = it.formatted,
                            raw = it.raw
                        )
                    },
                    withPromoPoints = withPromoPoints?.let {
                        Pricing.Providers.Provider.TotalPrice.PromoPointsValue(
                            formatted = it.formatted,
                            raw = it.raw,
                            appliedPoints = it.appliedPoints
                        )
                    }
                )
            },
            pricing = Pricing.Providers.Provider.ProviderPricing(
                packetVariant = pricing.packetVariant?.run {
                    // Total and unit prices of the packet variant go through the same
                    // formatted-value mapping, so both keep regular, discount and take-rate parts
                    // alike.
                    Pricing.Providers.Provider.ProviderPricing.PacketVariant(
                        productId,
                        total.mapToPacketVariantFormatted(),
                        unit.mapToPacketVariantFormatted()
                    )
                },
                bundle = pricing.bundle?.mapToBundle(),
                vases = pricing.vases?.map { it.mapToBundle() },
                topUp = pricing.topUp?.mapToBundle()
            ),
            invoiceDataRequired = invoiceDataRequired
        )
    }
    /**
     * The bundle, each vas and the top-up of a provider all go through this helper, so all three
     * end up as the same ProviderPricing.Vas type; vasSum, discounted and withPromoPoints may each
     * be null, while regular is always set.
     */
    private fun PricingListResponse.PricingResponse.ProvidersResponse.ProviderResponse.ProviderPricingResponse.BundleResponse.mapToBundle() = with(
        this
    ) {
        Pricing.Providers.Provider.ProviderPricing.Vas(
            productId,
            vasSum?.let {
                Pricing.Providers.Provider.FormattedValue(it.formatted, it.raw)
            },
            Pricing.Providers.Provider.FormattedValue(regular.formatted, regular.raw),
            discounted?.let {
                Pricing.Providers.Provider.DiscountedValue(it.formatted, it.raw, it.decreasePercentage)
            },
            withPromoPoints = withPromoPoints?.let {
                Pricing.Providers.Provider.FormattedValue(it.formatted, it.raw)
            }
        )
    }

    /**
     * Regular price is required; a discount keeps its decrease percentage and a take rate keeps
     * both its percent fee and discount percentage, each null when absent.
     */
    private fun PricingListResponse.PricingResponse.ProvidersResponse.ProviderResponse.ProviderPricingResponse.PacketVariantResponse.PacketVariantFormattedResponse.mapToPacketVariantFormatted() = with(this) {
        Pricing.Providers.Provider.ProviderPricing.PacketVariant.PacketVariantFormatted(
            Pricing.Providers.Provider.FormattedValue(regular.formatted, regular.raw),
            discounted?.let {
                Pricing.Providers.Provider.DiscountedValue(it.formatted, it.raw, it.decreasePercentage)
            },
            takeRate?.let {
                Pricing.Providers.Provider.TakeRateValue(it.formatted, it.raw, it.percentFee, it.discountPercentage)
            }
        )
    }
}
