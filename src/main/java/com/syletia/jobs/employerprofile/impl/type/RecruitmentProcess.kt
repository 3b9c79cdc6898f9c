package com.syletia.jobs.employerprofile.impl.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type descriptor for the GraphQL object RecruitmentProcess (one recruitment process of a profile).
 */
class RecruitmentProcess {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecruitmentProcess").build()
  }
}
