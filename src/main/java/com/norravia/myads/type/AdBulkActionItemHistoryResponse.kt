/*
 * Holds one Apollo ObjectType descriptor named AdBulkActionItemHistoryResponse, built once per
 * process.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class AdBulkActionItemHistoryResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("AdBulkActionItemHistoryResponse").build()
  }
}
