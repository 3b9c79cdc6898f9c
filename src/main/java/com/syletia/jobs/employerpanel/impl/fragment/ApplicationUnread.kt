/*
 * Carries an application's read flag and its unread message count, which may be null.
 */
package com.syletia.jobs.employerpanel.impl.fragment

import com.apollographql.apollo3.api.Fragment

data class ApplicationUnread(
  val __typename: String,
  val id: String,
  val read: Boolean,
  val unreadMessagesCount: Int?
) : Fragment.Data
