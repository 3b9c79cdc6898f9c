/*
 * Serializer for PayoutMethod built from all of its constants, with UNKNOWN passed as the default
 * value.
 */
package com.norravia.delivery.sectionflow.api.models.response

import com.norravia.common.network.EnumDefaultValueSerializer

internal object PayoutMethodSerializer :
    EnumDefaultValueSerializer<PayoutMethod>(
        enumValues<PayoutMethod>(),
        PayoutMethod.UNKNOWN
    )
