/*
 * Holds one Apollo ObjectType descriptor named AdBulkActionHistoryResponse, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class AdBulkActionHistoryResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("AdBulkActionHistoryResponse").build()
  }
}
