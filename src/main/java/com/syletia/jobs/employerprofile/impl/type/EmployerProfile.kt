/*
 * Exposes one companion-held Apollo ObjectType descriptor for the GraphQL type EmployerProfile,
 * built from its name alone.
 */
package com.syletia.jobs.employerprofile.impl.type

import com.apollographql.apollo3.api.ObjectType

class EmployerProfile {
  companion object {
    val type: ObjectType = ObjectType.Builder("EmployerProfile").build()
  }
}
