package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Boolean` scalar type represents `true` or `false`.
 */
@StabilityInferred(parameters = 1)
class GraphQLBoolean {
  companion object {
    /**
     * Maps the schema scalar "Boolean" to kotlin.Boolean; both names must stay exactly as written.
     */
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
