/*
 * Holds one Apollo ObjectType descriptor named B2CDelivery, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class B2CDelivery {
  companion object {
    val type: ObjectType = ObjectType.Builder("B2CDelivery").build()
  }
}
