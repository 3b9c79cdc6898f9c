/*
 * Exposes the GraphQL object type named CandidateProfileExperience through a shared companion
 * value.
 */
package com.syletia.jobs.applyform.impl.type

import com.apollographql.apollo3.api.ObjectType

class CandidateProfileExperience {
  companion object {
    val type: ObjectType = ObjectType.Builder("CandidateProfileExperience").build()
  }
}
