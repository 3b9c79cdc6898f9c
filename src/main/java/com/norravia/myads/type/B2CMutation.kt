/*
 * Holds one Apollo ObjectType descriptor named B2CMutation, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class B2CMutation {
  companion object {
    val type: ObjectType = ObjectType.Builder("B2CMutation").build()
  }
}
