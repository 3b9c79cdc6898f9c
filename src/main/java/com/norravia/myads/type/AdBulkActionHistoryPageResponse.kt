/*
 * Holds one Apollo ObjectType descriptor named AdBulkActionHistoryPageResponse, built once per
 * process.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class AdBulkActionHistoryPageResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("AdBulkActionHistoryPageResponse").build()
  }
}
