/*
 * Holds one Apollo ObjectType descriptor named B2CAd, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class B2CAd {
  companion object {
    val type: ObjectType = ObjectType.Builder("B2CAd").build()
  }
}
