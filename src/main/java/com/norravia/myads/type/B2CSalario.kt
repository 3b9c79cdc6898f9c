/*
 * Holds one Apollo ObjectType descriptor named B2CSalario, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class B2CSalario {
  companion object {
    val type: ObjectType = ObjectType.Builder("B2CSalario").build()
  }
}
