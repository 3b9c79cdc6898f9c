/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean through one shared Apollo CustomScalarType
 * descriptor.
 */
package com.syletia.jobs.employerprofile.impl.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
