/*
 * Exposes one shared Apollo ObjectType descriptor named "JobOfferFloatValue", built with no fields
 * or interfaces set.
 */
package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class JobOfferFloatValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("JobOfferFloatValue").build()
  }
}
