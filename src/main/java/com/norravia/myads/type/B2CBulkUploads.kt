/*
 * Holds one Apollo ObjectType descriptor named B2CBulkUploads, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class B2CBulkUploads {
  companion object {
    val type: ObjectType = ObjectType.Builder("B2CBulkUploads").build()
  }
}
