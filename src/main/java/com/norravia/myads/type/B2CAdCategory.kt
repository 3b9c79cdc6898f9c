/*
 * Holds one Apollo ObjectType descriptor named B2CAdCategory, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class B2CAdCategory {
  companion object {
    val type: ObjectType = ObjectType.Builder("B2CAdCategory").build()
  }
}
