/*
 * Holds one Apollo ObjectType descriptor named B2CAds, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class B2CAds {
  companion object {
    val type: ObjectType = ObjectType.Builder("B2CAds").build()
  }
}
