package com.syletia.jobs.employerpanel.shared.apollo.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Apollo fragment data for a file of an application (its CV, or one sent in its chat): the file's
 * name, its type (the file extension, when the server knows it), and its download link with the
 * token that the download sends.
 */
data class ApplicationAttachment(
  val name: String,
  val fileType: String?,
  val url: String,
  val token: String?,
) : Fragment.Data
