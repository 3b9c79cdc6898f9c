/*
 * Holds one Apollo ObjectType descriptor named AdBulkActionItemAdDetails, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class AdBulkActionItemAdDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("AdBulkActionItemAdDetails").build()
  }
}
