package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Which applications of the offer [jobAdId] to list; a field left Absent does not filter.
 */
public data class MultiAppIdsInput(
  public val hasAttachments: Optional<Boolean?> = Optional.Absent,
  public val jobAdId: String,
  public val phrase: Optional<String?> = Optional.Absent,
  public val rate: Optional<ApplicationRate?> = Optional.Absent,
  public val read: Optional<ApplicationRead?> = Optional.Absent,
  public val sort: Optional<SortInput?> = Optional.Absent,
  public val statuses: Optional<List<ApplicationStatus>?> = Optional.Absent,
  public val withNotes: Optional<Boolean?> = Optional.Absent,
)
