/*
 * Describes the selection for a mutation that deletes an offer. It holds one offerDelete field
 * whose id argument comes from the offerId variable. It has no nested selections because the field
 * returns a scalar Boolean.
 */
package com.syletia.jobs.employerpanel.impl.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.syletia.jobs.employerpanel.impl.type.GraphQLBoolean

@StabilityInferred(parameters = 0)
object OfferDeleteMutationSelections {
    val root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "offerDelete",
                    type = GraphQLBoolean.type
            )
                    .arguments(listOf(
                            CompiledArgument(
                                    name = "id",
                                    value = CompiledVariable("offerId")
                            )
                    ))
                    .build()
    )
}
