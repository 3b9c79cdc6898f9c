/*
 * Holds one Apollo ObjectType descriptor named B2CSalary, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class B2CSalary {
  companion object {
    val type: ObjectType = ObjectType.Builder("B2CSalary").build()
  }
}
