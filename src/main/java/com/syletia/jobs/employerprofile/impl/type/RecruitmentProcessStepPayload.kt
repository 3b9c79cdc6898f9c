package com.syletia.jobs.employerprofile.impl.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type descriptor for the GraphQL object RecruitmentProcessStepPayload (one step of a recruitment process).
 */
class RecruitmentProcessStepPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecruitmentProcessStepPayload").build()
  }
}
