/*
 * Configures the shared enum serializer for Outcome, with all its entries as values and NONE as
 * the default.
 */
package com.norravia.delivery.report.data.serializer

import com.norravia.common.network.EnumDefaultValueSerializer
import com.norravia.delivery.report.domain.model.Outcome

internal object OutcomeSerializer :
    EnumDefaultValueSerializer<Outcome>(
        values = Outcome.entries.toTypedArray(),
        defaultValue = Outcome.NONE
    )
