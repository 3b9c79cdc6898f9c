/*
 * Describes one attachment by its ID, name and URL as GraphQL input.
 */
package com.syletia.jobs.applyform.impl.type

data class AttachmentInput(
  val ID: String,
  val name: String,
  val url: String,
)
