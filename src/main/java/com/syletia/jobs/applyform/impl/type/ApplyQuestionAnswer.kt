/*
 * Exposes the GraphQL object type named ApplyQuestionAnswer through a shared companion value.
 */
package com.syletia.jobs.applyform.impl.type

import com.apollographql.apollo3.api.ObjectType

class ApplyQuestionAnswer {
  companion object {
    val type: ObjectType = ObjectType.Builder("ApplyQuestionAnswer").build()
  }
}
