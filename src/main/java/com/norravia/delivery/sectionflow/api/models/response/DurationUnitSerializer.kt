/*
 * Decodes DurationUnit through the shared enum serializer, which is given every constant and
 * UNKNOWN as the default.
 */
package com.norravia.delivery.sectionflow.api.models.response

import com.norravia.common.network.EnumDefaultValueSerializer

internal object DurationUnitSerializer : EnumDefaultValueSerializer<DurationUnit>(
    DurationUnit.values(),
    DurationUnit.UNKNOWN
)
