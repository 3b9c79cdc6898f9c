package com.syletia.jobs.employerpanel.impl.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Fragment

/**
 * Apollo fragment data: every field is non-null, so a parsed instance always holds an id and a
 * full set of counters.
 */
@StabilityInferred(parameters = 0)
data class OfferCounters(
  val id: String,
  val counters: Counters
) : Fragment.Data {
  @StabilityInferred(parameters = 0)
  data class Counters(
    val newApplications: Int,
    val rejected: Int,
    val selectedForContact: Int,
    val unread: Int,
    val withUnreadMessages: Int,
    val withUnreadMessagesPerBucket: WithUnreadMessagesPerBucket
  )

  /**
   * Per-bucket split of withUnreadMessages, keyed by the same three buckets as Counters.
   */
  @StabilityInferred(parameters = 0)
  data class WithUnreadMessagesPerBucket(
    val newApplications: Int,
    val rejected: Int,
    val selectedForContact: Int
  )
}
