package com.norravia.myads.type

import com.apollographql.apollo3.api.CustomScalarType

// Scalar for Int: non-fractional signed whole numbers between -(2^31) and 2^31 - 1.
class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
