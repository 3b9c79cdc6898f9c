package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The built-in String scalar, as a type handle for selections.
 */
public class GraphQLString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
