package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type handle of the object that getEmployerSegment returns, used in selections.
 */
public class EmployerSegmentResult {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "EmployerSegmentResult").build()
  }
}
