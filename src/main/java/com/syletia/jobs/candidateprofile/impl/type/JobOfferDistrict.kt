/*
 * Holds the Apollo ObjectType for "JobOfferDistrict" in the companion, created by the builder from
 * the type name alone.
 */
package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class JobOfferDistrict {
  companion object {
    val type: ObjectType = ObjectType.Builder("JobOfferDistrict").build()
  }
}
