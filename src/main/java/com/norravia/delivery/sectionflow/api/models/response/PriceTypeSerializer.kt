/*
 * Serializes PriceType by passing every entry to EnumDefaultValueSerializer, with UNKNOWN as the
 * default value.
 */
package com.norravia.delivery.sectionflow.api.models.response

import com.norravia.common.network.EnumDefaultValueSerializer

object PriceTypeSerializer :
    EnumDefaultValueSerializer<PriceType>(values = PriceType.entries.toTypedArray(), defaultValue = PriceType.UNKNOWN)
