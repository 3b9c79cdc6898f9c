/*
 * Exposes the GraphQL object type named CandidateProfileCV through a shared companion value.
 */
package com.syletia.jobs.applyform.impl.type

import com.apollographql.apollo3.api.ObjectType

class CandidateProfileCV {
  companion object {
    val type: ObjectType = ObjectType.Builder("CandidateProfileCV").build()
  }
}
