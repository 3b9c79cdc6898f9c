package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Schema type handle of the built-in Boolean scalar.
 */
public class GraphQLBoolean {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
