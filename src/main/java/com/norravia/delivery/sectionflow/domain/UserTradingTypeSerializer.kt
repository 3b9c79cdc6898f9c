/*
 * Serializer object that hands every UserTradingType value, plus PRIVATE as the default, to
 * EnumDefaultValueSerializer.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.common.network.EnumDefaultValueSerializer

internal object UserTradingTypeSerializer : EnumDefaultValueSerializer<UserTradingType>(
    UserTradingType.values(),
    UserTradingType.PRIVATE
)
