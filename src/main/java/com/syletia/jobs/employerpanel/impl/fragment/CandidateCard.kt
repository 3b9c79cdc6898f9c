/*
 * Immutable holder for the CandidateCard fragment, built and written by
 * CandidateCardImpl_ResponseAdapter; only lastName and phoneNumber may be null.
 */
package com.syletia.jobs.employerpanel.impl.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Fragment

@StabilityInferred(parameters = 0)
public data class CandidateCard(
  public val __typename: String,
  public val id: String,
  public val cacheId: String,
  public val firstName: String,
  public val lastName: String?,
  public val isRemoved: Boolean,
  public val email: String,
  public val phoneNumber: String?,
) : Fragment.Data
