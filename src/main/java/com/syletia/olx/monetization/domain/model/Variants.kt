/*
 * Holds promotion variants keyed by an Int, each key mapping to four nullable slots, plus optional
 * ad metadata; the extension properties name the slots and ofType picks one by VariantType.
 */
package com.syletia.olx.monetization.domain.model

import com.norravia.common.core.helpers.Quadruple
import com.norravia.common.util.TrackingHelperParameters
import com.syletia.olx.monetization.data.entity.VariantsSerializer
import com.syletia.olx.monetization.data.model.VariantType
import kotlinx.serialization.Serializable

@Serializable(with = VariantsSerializer::class)
data class Variants(
    val items: Map<Int, Quadruple<Variant?, Variant?, Variant?, Variant?>>,
    val adMetadata: AdMetadata?,
)

/**
 * Slot order is business, middle, premium, mega; ofType depends on this mapping.
 */
val Quadruple<Variant?, Variant?, Variant?, Variant?>.business: Variant?
    get() = this.first

val Quadruple<Variant?, Variant?, Variant?, Variant?>.middle: Variant?
    get() = this.second

val Quadruple<Variant?, Variant?, Variant?, Variant?>.premium: Variant?
    get() = this.third

val Quadruple<Variant?, Variant?, Variant?, Variant?>.mega: Variant?
    get() = this.fourth

fun Quadruple<Variant?, Variant?, Variant?, Variant?>.ofType(type: VariantType): Variant? {
    return when (type) {
        VariantType.BUSINESS -> business
        VariantType.PREMIUM -> premium
        VariantType.MEGA -> mega
        VariantType.MIDDLE -> middle
        // SELLER_TAKE_RATE has no slot among the four, so it throws instead of returning null.
        VariantType.SELLER_TAKE_RATE -> throw IllegalArgumentException("STR should not be used here")
    }
}

/**
 * Copies title, condition and category into the tracking model, in that order.
 */
fun AdMetadata.toAdMetadataTrackingModel() =
    TrackingHelperParameters.AdMetadata(
        this.adTitle,
        this.itemCondition,
        this.categoryId
    )
