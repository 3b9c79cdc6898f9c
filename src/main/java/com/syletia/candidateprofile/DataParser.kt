package com.syletia.candidateprofile

import d.b.a.h.r.ResponseFieldMapper
import d.b.a.h.r.ResponseReader

/**
 * Maps a response reader to this query's Data; all parsing is delegated to Data.invoke.
 */
class DataParser : ResponseFieldMapper<CandidateProfileApplyFormQuery.Data> {
  override fun map(reader: ResponseReader): CandidateProfileApplyFormQuery.Data = CandidateProfileApplyFormQuery.Data.invoke(reader)
}
