/*
 * Maps the GraphQL Int scalar to kotlin.Int through one companion-held Apollo descriptor.
 */
package com.syletia.jobs.employerprofile.impl.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
