/*
 * Declares the ApiDeliveryMethod serializer by handing the shared enum serializer every entry,
 * with UNKNOWN as its default value.
 */
package com.norravia.delivery.returns.data.serializer

import com.norravia.common.network.EnumDefaultValueSerializer
import com.norravia.delivery.returns.data.model.ApiDeliveryMethod

object ApiDeliveryMethodSerializer :
    EnumDefaultValueSerializer<ApiDeliveryMethod>(
        values = ApiDeliveryMethod.entries.toTypedArray(),
        defaultValue = ApiDeliveryMethod.UNKNOWN
    )
