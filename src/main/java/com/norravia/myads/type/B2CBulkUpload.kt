/*
 * Holds one Apollo ObjectType descriptor named B2CBulkUpload, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class B2CBulkUpload {
  companion object {
    val type: ObjectType = ObjectType.Builder("B2CBulkUpload").build()
  }
}
