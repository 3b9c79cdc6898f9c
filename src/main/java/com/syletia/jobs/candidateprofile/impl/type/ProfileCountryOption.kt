/*
 * Exposes a single Apollo ObjectType named "ProfileCountryOption", created once through
 * ObjectType.Builder in the companion object.
 */
package com.syletia.jobs.candidateprofile.impl.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.ObjectType

@StabilityInferred(parameters = 1)
class ProfileCountryOption {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProfileCountryOption").build()
  }
}
