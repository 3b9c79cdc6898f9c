package com.syletia.jobs.employerprofile.impl.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type descriptor for the GraphQL object EmployerSegmentResponse (the segment of an employer).
 */
class EmployerSegmentResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("EmployerSegmentResponse").build()
  }
}
