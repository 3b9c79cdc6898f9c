/*
 * Holds one Apollo ObjectType descriptor named B2C, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class B2C {
  companion object {
    val type: ObjectType = ObjectType.Builder("B2C").build()
  }
}
