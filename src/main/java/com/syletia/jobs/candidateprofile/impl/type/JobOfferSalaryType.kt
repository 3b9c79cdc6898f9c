/*
 * Keeps a single Apollo ObjectType for "JobOfferSalaryType" in the companion, so no instance is
 * needed to reach it.
 */
package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class JobOfferSalaryType {
  companion object {
    val type: ObjectType = ObjectType.Builder("JobOfferSalaryType").build()
  }
}
