package com.syletia.jobs.ad.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CustomScalarType

// Scalar for String
// The String scalar type represents textual data, represented as UTF-8 character
// sequences. The String type is most often used by GraphQL to represent free-form
// human-readable text.
@StabilityInferred(parameters = 1)
class GraphQLString {
  companion object {
    /**
     * Maps the schema String to kotlin.String, so string fields decode straight into Kotlin
     * strings.
     */
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
