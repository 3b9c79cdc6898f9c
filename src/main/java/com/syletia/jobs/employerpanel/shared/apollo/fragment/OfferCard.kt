package com.syletia.jobs.employerpanel.shared.apollo.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Apollo fragment data for one of the employer's job offers: its title, when it was posted, its
 * status ("active" while published), whether it is promoted, its page and its location.
 */
data class OfferCard(
  val id: String,
  val title: String,
  val createdAt: String,
  val status: String,
  val isPriority: Boolean,
  val url: String?,
  val location: Location?,
) : Fragment.Data {
  data class Location(
    val cityName: String?,
    val districtName: String?,
  )
}
