/*
 * Holds one Apollo ObjectType descriptor named AdBulkActionStatisticsResponse, built once per
 * process.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class AdBulkActionStatisticsResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("AdBulkActionStatisticsResponse").build()
  }
}
