package com.syletia.jobs.ad.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CustomScalarType

// Scalar for ID
// The ID scalar type represents a unique identifier, often used to refetch an
// object or as key for a cache. The ID type appears in a JSON response as a
// String; however, it is not intended to be human-readable. When expected as an
// input type, any string (such as `"4"`) or integer (such as `4`) input value
// will be accepted as an ID.
@StabilityInferred(parameters = 1)
class GraphQLID {
  companion object {
    /**
     * ID maps to kotlin.String, so an integer ID such as 4 is still held as the text "4" on the
     * Kotlin side.
     */
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
