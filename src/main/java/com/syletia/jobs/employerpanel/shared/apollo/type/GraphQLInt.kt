package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The built-in Int scalar, as a type handle for selections.
 */
public class GraphQLInt {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
