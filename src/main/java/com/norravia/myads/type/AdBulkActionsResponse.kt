/*
 * Holds one Apollo ObjectType descriptor named AdBulkActionsResponse, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class AdBulkActionsResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("AdBulkActionsResponse").build()
  }
}
