/*
 * Binds the name-based enum serializer to DocumentType, with UNKNOWN as fallback.
 */
package com.norravia.delivery.kyc.impl.api

internal object DocumentTypeSerializer : EnumDefaultValueSerializer<DocumentType>(
    DocumentType.entries,
    DocumentType.UNKNOWN
)
