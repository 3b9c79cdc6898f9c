/*
 * Exposes the GraphQL object type named CandidateProfileBasicInfo through a shared companion
 * value.
 */
package com.syletia.jobs.applyform.impl.type

import com.apollographql.apollo3.api.ObjectType

class CandidateProfileBasicInfo {
  companion object {
    val type: ObjectType = ObjectType.Builder("CandidateProfileBasicInfo").build()
  }
}
