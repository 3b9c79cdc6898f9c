package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type handle of the employer's note on an application.
 */
public class MultiAppNote {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "MultiAppNote").build()
  }
}
