/*
 * Bundles a private seller's citizenship, identification number and documents into one submitted
 * chunk, identified by its serial name when encoded.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("private-seller-document-upload")
internal data class SubmittedPrivateDocuments(
    val citizenship: String,
    val documents: List<Document>,
    val identificationNumber: String,
) : SubmittedChunk()
