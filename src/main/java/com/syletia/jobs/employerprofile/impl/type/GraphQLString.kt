/*
 * Maps the GraphQL String scalar to kotlin.String through one companion-held Apollo
 * CustomScalarType descriptor.
 */
package com.syletia.jobs.employerprofile.impl.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
