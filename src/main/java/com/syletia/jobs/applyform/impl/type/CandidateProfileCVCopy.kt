/*
 * Exposes the GraphQL object type named CandidateProfileCVCopy through a shared companion value.
 */
package com.syletia.jobs.applyform.impl.type

import com.apollographql.apollo3.api.ObjectType

class CandidateProfileCVCopy {
  companion object {
    val type: ObjectType = ObjectType.Builder("CandidateProfileCVCopy").build()
  }
}
