/*
 * Keeps one Apollo ObjectType named "CandidateProfileSettings" in the companion object, so callers
 * read it without creating instances.
 */
package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class CandidateProfileSettings {
  companion object {
    val type: ObjectType = ObjectType.Builder("CandidateProfileSettings").build()
  }
}
