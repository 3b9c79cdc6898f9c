/*
 * Adapts the query's top-level parser to Apollo's mapper interface, so the runtime can turn a
 * response reader into CandidateProfileSettingsQuery.Data.
 */
package com.syletia.candidateprofile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseMapper: ResponseFieldMapper<CandidateProfileSettingsQuery.Data> {
  override fun map(responseReader: ResponseReader): CandidateProfileSettingsQuery.Data = CandidateProfileSettingsQuery.Data
      .parse(responseReader)
}
