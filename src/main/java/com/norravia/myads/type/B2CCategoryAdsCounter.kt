/*
 * Holds one Apollo ObjectType descriptor named B2CCategoryAdsCounter, built once.
 */
package com.norravia.myads.type

import com.apollographql.apollo3.api.ObjectType

class B2CCategoryAdsCounter {
  companion object {
    val type: ObjectType = ObjectType.Builder("B2CCategoryAdsCounter").build()
  }
}
