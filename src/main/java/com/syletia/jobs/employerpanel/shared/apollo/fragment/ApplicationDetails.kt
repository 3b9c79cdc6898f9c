/*
 * Immutable record of one job application's data, read through an Apollo GraphQL fragment as
 * Fragment.Data; nested classes group the CV, note, candidate and question answers.
 */
package com.syletia.jobs.employerpanel.shared.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.syletia.jobs.employerpanel.shared.apollo.type.ApplicationRate
import com.syletia.jobs.employerpanel.shared.apollo.type.ApplicationStatus

/**
 * cv may be null, and userAnswers may hold null entries, so readers must check both.
 */
data class ApplicationDetails(
  val id: String,
  val jobAdId: String,
  val status: ApplicationStatus,
  val postedAt: String,
  val read: Boolean,
  val isCancelled: Boolean,
  val isReApplication: Boolean,
  val unreadMessagesCount: Int,
  val rate: ApplicationRate,
  val cv: Cv?,
  val note: Note,
  val candidate: Candidate,
  val userAnswers: List<UserAnswer?>
) : Fragment.Data {
  /**
   * __typename holds the GraphQL type name of the CV object.
   */
  data class Cv(
    val __typename: String,
    val applicationAttachment: ApplicationAttachment
  )

  data class Note(
    val content: String?,
    val updatedAt: String
  )

  data class Candidate(
    val id: String,
    val firstName: String,
    val lastName: String?,
    val isRemoved: Boolean,
    val email: String,
    val phoneNumber: String?
  )

  /**
   * Any entry in values may be null.
   */
  data class UserAnswer(
    val questionLabel: String,
    val values: List<String?>
  )
}
