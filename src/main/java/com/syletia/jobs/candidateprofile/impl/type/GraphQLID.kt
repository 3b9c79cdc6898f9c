package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `ID` scalar type represents a unique identifier, mapped to a String.
 */
@StabilityInferred(parameters = 1)
class GraphQLID {
  companion object {
    /**
     * IDs map to kotlin.String, so numeric IDs arrive as text, never as numbers.
     */
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
