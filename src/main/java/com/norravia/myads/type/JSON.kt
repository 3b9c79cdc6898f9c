package com.norravia.myads.type

import com.apollographql.apollo3.api.CustomScalarType

// Scalar for JSON: any JSON value, read as maps, lists and primitives.
class JSON {
  companion object {
    val type: CustomScalarType = CustomScalarType("JSON", "kotlin.Any")
  }
}
