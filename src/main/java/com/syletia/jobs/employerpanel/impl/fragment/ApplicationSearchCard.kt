/*
 * Holds one application search result parsed from a GraphQL response, with the unread state and
 * the candidate card kept as nested fragment data.
 */
package com.syletia.jobs.employerpanel.impl.fragment

import com.apollographql.apollo3.api.Fragment
import com.syletia.jobs.employerpanel.impl.type.ApplicationStatus

data class ApplicationSearchCard(
  val __typename: String,
  val id: String,
  val offerId: String,
  val status: ApplicationStatus,
  val postedAt: String,
  val isCancelled: Boolean,
  val candidate: Candidate,
  val applicationUnread: ApplicationUnread
) : Fragment.Data {
  data class Candidate(
    val __typename: String,
    val candidateCard: CandidateCard
  )
}
