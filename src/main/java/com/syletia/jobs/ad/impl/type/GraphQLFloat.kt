package com.syletia.jobs.ad.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CustomScalarType

// Scalar for Float
// The Float scalar type represents signed double-precision fractional values as
// specified by IEEE 754.
@StabilityInferred(parameters = 1)
class GraphQLFloat {
  companion object {
    /**
     * Maps the schema Float to kotlin.Double, which is double precision.
     */
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
