/*
 * Holds one Apollo ObjectType descriptor named B2CStats, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class B2CStats {
  companion object {
    val type: ObjectType = ObjectType.Builder("B2CStats").build()
  }
}
