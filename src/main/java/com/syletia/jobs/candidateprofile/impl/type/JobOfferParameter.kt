/*
 * Holds one Apollo ObjectType descriptor for "JobOfferParameter", constructed by
 * ObjectType.Builder using only the name string.
 */
package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class JobOfferParameter {
  companion object {
    val type: ObjectType = ObjectType.Builder("JobOfferParameter").build()
  }
}
