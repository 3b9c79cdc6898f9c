package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Float` scalar type represents signed fractional values.
 */
@StabilityInferred(parameters = 1)
class GraphQLFloat {
  companion object {
    /**
     * The GraphQL Float maps to kotlin.Double here, so precision is double.
     */
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
