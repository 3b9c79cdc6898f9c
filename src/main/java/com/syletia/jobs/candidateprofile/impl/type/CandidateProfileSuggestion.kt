/*
 * Provides the Apollo ObjectType descriptor for "CandidateProfileSuggestion", constructed once
 * through ObjectType.Builder and shared through the companion.
 */
package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class CandidateProfileSuggestion {
  companion object {
    val type: ObjectType = ObjectType.Builder("CandidateProfileSuggestion").build()
  }
}
