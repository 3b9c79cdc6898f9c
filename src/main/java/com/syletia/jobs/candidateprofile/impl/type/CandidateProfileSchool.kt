/*
 * Exposes a single shared Apollo ObjectType for the GraphQL type "CandidateProfileSchool", built
 * by the builder with only its name.
 */
package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class CandidateProfileSchool {
  companion object {
    val type: ObjectType = ObjectType.Builder("CandidateProfileSchool").build()
  }
}
