/*
 * Holds the Apollo ObjectType descriptor for the GraphQL LocationPayload type, built from its name
 * alone.
 */
package com.syletia.jobs.employerprofile.impl.type

import com.apollographql.apollo3.api.ObjectType

class LocationPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("LocationPayload").build()
  }
}
