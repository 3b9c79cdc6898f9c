package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type handle of an application to an offer, used to declare field types in selections.
 */
public class MultiApp {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "MultiApp").build()
  }
}
