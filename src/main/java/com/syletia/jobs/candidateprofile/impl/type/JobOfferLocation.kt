/*
 * Keeps a single Apollo ObjectType for the GraphQL type "JobOfferLocation", built once when the
 * companion initializes.
 */
package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class JobOfferLocation {
  companion object {
    val type: ObjectType = ObjectType.Builder("JobOfferLocation").build()
  }
}
