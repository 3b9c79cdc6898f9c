package com.norravia.myads.type

import com.apollographql.apollo3.api.CustomScalarType

// Scalar for String: UTF-8 character sequences.
class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
