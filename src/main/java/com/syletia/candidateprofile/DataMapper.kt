/*
 * Adapts response parsing to Apollo's mapper interface by passing each reader to
 * CanApplyToAdQuery.Data.invoke.
 */
package com.syletia.candidateprofile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<CanApplyToAdQuery.Data> {
    override fun map(responseReader: ResponseReader): CanApplyToAdQuery.Data {
        return CanApplyToAdQuery.Data.invoke(responseReader)
    }
}
