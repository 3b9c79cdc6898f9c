/*
 * Maps the GraphQL scalar "String" to kotlin.String through one CustomScalarType held in the
 * companion, so Apollo code treats values as plain strings.
 */
package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `String` scalar type represents textual data.
 */
@StabilityInferred(parameters = 1)
class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
