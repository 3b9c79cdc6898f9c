/*
 * Business seller's uploaded associates, documents and legal form, serialized as a SubmittedChunk
 * under the serial name "business-seller-document-upload", which identifies it when encoded
 * polymorphically.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("business-seller-document-upload")
internal data class SubmittedBusinessDocuments(

    val associates: List<Associate>,
    val documents: List<Document>,

    @Serializable(LegalFormSerializer::class)
    val legalForm: LegalForm

) : SubmittedChunk()
