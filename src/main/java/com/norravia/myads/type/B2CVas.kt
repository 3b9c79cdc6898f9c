/*
 * Holds one Apollo ObjectType descriptor named B2CVas, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class B2CVas {
  companion object {
    val type: ObjectType = ObjectType.Builder("B2CVas").build()
  }
}
