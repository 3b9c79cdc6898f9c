/*
 * Holds one Apollo ObjectType descriptor named B2CRefreshPrice, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class B2CRefreshPrice {
  companion object {
    val type: ObjectType = ObjectType.Builder("B2CRefreshPrice").build()
  }
}
