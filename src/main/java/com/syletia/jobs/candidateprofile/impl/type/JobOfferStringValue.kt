/*
 * Provides one shared Apollo ObjectType descriptor named "JobOfferStringValue", built by the
 * builder from its name alone.
 */
package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class JobOfferStringValue {
  companion object {
    val type: ObjectType = ObjectType.Builder("JobOfferStringValue").build()
  }
}
