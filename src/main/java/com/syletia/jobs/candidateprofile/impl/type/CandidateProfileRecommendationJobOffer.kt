/*
 * Holds one Apollo ObjectType descriptor named "CandidateProfileRecommendationJobOffer", built
 * once in the companion and shared by every reference to this class.
 */
package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class CandidateProfileRecommendationJobOffer {
  companion object {
    val type: ObjectType = ObjectType.Builder("CandidateProfileRecommendationJobOffer").build()
  }
}
