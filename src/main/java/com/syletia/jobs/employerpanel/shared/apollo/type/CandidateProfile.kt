package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type handle for CandidateProfile, used to declare field types in selections.
 */
public class CandidateProfile {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "CandidateProfile").build()
  }
}
