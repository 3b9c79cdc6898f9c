/*
 * Holds one Apollo ObjectType descriptor named B2CBulkUploadDetailsCounters, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class B2CBulkUploadDetailsCounters {
  companion object {
    val type: ObjectType = ObjectType.Builder("B2CBulkUploadDetailsCounters").build()
  }
}
