package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Int` scalar type represents non-fractional signed whole numeric
 * values.
 */
@StabilityInferred(parameters = 1)
class GraphQLInt {
  companion object {
    /**
     * Maps to kotlin.Int, so schema values beyond 32-bit signed range cannot be represented.
     */
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
