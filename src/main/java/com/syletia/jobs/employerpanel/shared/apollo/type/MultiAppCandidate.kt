package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type handle of the candidate behind an application.
 */
public class MultiAppCandidate {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "MultiAppCandidate").build()
  }
}
