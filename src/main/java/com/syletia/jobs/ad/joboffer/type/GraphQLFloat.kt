package com.syletia.jobs.ad.joboffer.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Maps the schema Float scalar to kotlin.Double.
 */
public class GraphQLFloat {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
      name = "Float",
      className = "kotlin.Double"
    )
  }
}
