/*
 * Pairs a full attachment URI with a separate thumbnail URI, both as plain strings.
 */
package com.norravia.delivery.report.domain.model

data class Attachment(
    val thumbnailUri: String,
    val uri: String
)
