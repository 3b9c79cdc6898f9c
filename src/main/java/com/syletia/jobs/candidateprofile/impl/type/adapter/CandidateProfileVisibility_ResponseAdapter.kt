package com.syletia.jobs.candidateprofile.impl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileVisibility

object CandidateProfileVisibility_ResponseAdapter : Adapter<CandidateProfileVisibility> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileVisibility =
        CandidateProfileVisibility.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileVisibility) {
        writer.value(value.rawValue)
    }
}
