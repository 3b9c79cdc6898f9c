/*
 * Exposes the GraphQL object type named ApplyQuestion through a shared companion value.
 */
package com.syletia.jobs.applyform.impl.type

import com.apollographql.apollo3.api.ObjectType

class ApplyQuestion {
  companion object {
    val type: ObjectType = ObjectType.Builder("ApplyQuestion").build()
  }
}
