/*
 * Holds one Apollo ObjectType descriptor named B2CBulkUploadDetails, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class B2CBulkUploadDetails {
  companion object {
    val type: ObjectType = ObjectType.Builder("B2CBulkUploadDetails").build()
  }
}
