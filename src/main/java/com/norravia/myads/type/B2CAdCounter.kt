/*
 * Holds one Apollo ObjectType descriptor named B2CAdCounter, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class B2CAdCounter {
  companion object {
    val type: ObjectType = ObjectType.Builder("B2CAdCounter").build()
  }
}
