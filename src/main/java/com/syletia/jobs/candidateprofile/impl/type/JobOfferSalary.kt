/*
 * Exposes the Apollo ObjectType named "JobOfferSalary", built once and read through the companion
 * object.
 */
package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class JobOfferSalary {
  companion object {
    val type: ObjectType = ObjectType.Builder("JobOfferSalary").build()
  }
}
