/*
 * Builds the LegalForm serializer from every entry, with UNKNOWN given as its default.
 */
package com.norravia.delivery.kyc.impl.api

internal object LegalFormSerializer : EnumDefaultValueSerializer<LegalForm>(LegalForm.entries, LegalForm.UNKNOWN)
