/*
 * Holds one Apollo ObjectType descriptor named AdBulkActionItemDetailsResponse, built once per
 * process.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class AdBulkActionItemDetailsResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("AdBulkActionItemDetailsResponse").build()
  }
}
