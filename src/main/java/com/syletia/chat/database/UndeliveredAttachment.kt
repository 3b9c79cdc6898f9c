/*
 * Serializable attachment record with filename, file id and URL, nested in
 * UndeliveredMessageModel.
 */
package com.syletia.chat.database

import kotlinx.serialization.Serializable

@Serializable
data class UndeliveredAttachment(val filename: String, val fileId: String, val fileUrl: String)
