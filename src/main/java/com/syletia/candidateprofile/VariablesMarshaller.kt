/*
 * Writes the query's single adId variable as a string input field, under the same key that
 * valueMap uses.
 */
package com.syletia.candidateprofile

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(private val query: CanApplyToAdQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("adId", query.adId)
    }

}
