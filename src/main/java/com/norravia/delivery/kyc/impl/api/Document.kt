/*
 * An internal serializable document made of a list of files and a type that DocumentTypeSerializer
 * encodes instead of the default serializer.
 */
package com.norravia.delivery.kyc.impl.api

import kotlinx.serialization.Serializable

@Serializable
internal data class Document(
    val files: List<File>,
    @Serializable(with = DocumentTypeSerializer::class)
    val type: DocumentType
)
