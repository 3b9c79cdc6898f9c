package com.syletia.jobs.ad.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CustomScalarType

// Scalar for Int
// The Int scalar type represents non-fractional signed whole numeric values. Int
// can represent values between -(2^31) and 2^31 - 1.
@StabilityInferred(parameters = 1)
class GraphQLInt {
  companion object {
    /**
     * Maps to kotlin.Int, whose range matches the schema Int exactly, from -(2^31) to 2^31 - 1.
     */
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
