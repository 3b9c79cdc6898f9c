/*
 * Provides the Apollo ObjectType named "JobOfferOffer" as a companion value shared by all
 * references to it.
 */
package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class JobOfferOffer {
  companion object {
    val type: ObjectType = ObjectType.Builder("JobOfferOffer").build()
  }
}
