/*
 * Maps the GraphQL ID scalar to kotlin.String, so identifiers arrive as text.
 */
package com.syletia.jobs.employerprofile.impl.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
