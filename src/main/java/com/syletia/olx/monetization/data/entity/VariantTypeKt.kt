package com.syletia.olx.monetization.data.entity

import com.syletia.olx.monetization.data.model.VariantType

/**
 * A seller take rate packet is SELLER_TAKE_RATE whatever its type; otherwise the type names the variant.
 */
fun VariantType.Companion.from(type: String, packetType: String? = null): VariantType =
    if (packetType.equals(VariantType.SELLER_TAKE_RATE.name, ignoreCase = true)) VariantType.SELLER_TAKE_RATE
    else VariantType.valueOf(type.uppercase())
