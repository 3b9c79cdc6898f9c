/*
 * Names a draft file and carries its token; DraftComment and DraftRejectReport both hold lists of
 * these.
 */
package com.norravia.delivery.report.domain.model

data class DraftAttachment(
    val fileName: String,
    val token: String,
)
