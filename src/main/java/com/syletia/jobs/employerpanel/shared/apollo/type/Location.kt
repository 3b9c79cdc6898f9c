package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type handle of an offer's location.
 */
public class Location {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Location").build()
  }
}
