/*
 * Exposes the GraphQL object type named CandidateProfileLanguageSkill through a shared companion
 * value.
 */
package com.syletia.jobs.applyform.impl.type

import com.apollographql.apollo3.api.ObjectType

class CandidateProfileLanguageSkill {
  companion object {
    val type: ObjectType = ObjectType.Builder("CandidateProfileLanguageSkill").build()
  }
}
