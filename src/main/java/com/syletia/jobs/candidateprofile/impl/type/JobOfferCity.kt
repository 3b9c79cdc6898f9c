/*
 * Gives Apollo a single ObjectType descriptor named "JobOfferCity", built once and reached through
 * the companion.
 */
package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class JobOfferCity {
  companion object {
    val type: ObjectType = ObjectType.Builder("JobOfferCity").build()
  }
}
