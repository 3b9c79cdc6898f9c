package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Schema type handle for CvGeneratorToken, used to declare field types in selections.
 */
public class CvGeneratorToken {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "CvGeneratorToken").build()
  }
}
