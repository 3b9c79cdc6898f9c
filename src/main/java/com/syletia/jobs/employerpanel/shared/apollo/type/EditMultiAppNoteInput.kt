package com.syletia.jobs.employerpanel.shared.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * The employer's new note on an application (no content: the note is cleared) and when it was
 * written.
 */
public data class EditMultiAppNoteInput(
  public val applicationId: String,
  public val content: Optional<String?> = Optional.Absent,
  public val updatedAt: String,
)
