/*
 * Keeps the Apollo ObjectType for the root "Query" type, built from its name and shared through
 * the companion.
 */
package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
