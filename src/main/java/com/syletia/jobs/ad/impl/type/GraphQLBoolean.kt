package com.syletia.jobs.ad.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CustomScalarType

// Scalar for Boolean
// The Boolean scalar type represents true or false.
@StabilityInferred(parameters = 1)
class GraphQLBoolean {
  companion object {
    /**
     * Maps the schema Boolean to kotlin.Boolean, so fields of this scalar decode as Kotlin
     * booleans.
     */
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
