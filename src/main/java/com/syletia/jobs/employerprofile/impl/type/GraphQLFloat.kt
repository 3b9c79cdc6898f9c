package com.syletia.jobs.employerprofile.impl.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Binds the GraphQL Float scalar to kotlin.Float, so values arrive as 32-bit floats.
 */
class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
