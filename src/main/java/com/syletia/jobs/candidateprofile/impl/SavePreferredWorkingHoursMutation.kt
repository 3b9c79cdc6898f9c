/*
 * Describes one GraphQL mutation that sends a list of CandidateProfileWorkingHoursType values and
 * reads back the saved working hours as strings. serializeVariables writes input as $input, and
 * document() and id() identify the operation. adapter() then parses the reply along the
 * rootField() selections into Data, CandidateProfile and PreferredWorkingHours.
 */
package com.syletia.jobs.candidateprofile.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.candidateprofile.impl.adapter.SavePreferredWorkingHoursMutation_ResponseAdapter
import com.syletia.jobs.candidateprofile.impl.adapter.SavePreferredWorkingHoursMutation_VariablesAdapter
import com.syletia.jobs.candidateprofile.impl.selections.SavePreferredWorkingHoursMutationSelections
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileWorkingHoursType

/**
 * Each element is written using the CandidateProfileWorkingHoursType encoding, but the reply
 * returns plain strings, and this class does not convert those strings back to that type.
 */
data class SavePreferredWorkingHoursMutation(
    val input: List<CandidateProfileWorkingHoursType>
) : Mutation<SavePreferredWorkingHoursMutation.Data> {
    override fun adapter(): Adapter<Data> = SavePreferredWorkingHoursMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
            return CompiledField.Builder("data", com.syletia.jobs.candidateprofile.impl.type.Mutation.type)
                .selections(SavePreferredWorkingHoursMutationSelections.__root).build()
        }

    override fun document() = OPERATION_DOCUMENT

    override fun id() = OPERATION_ID

    override fun name() = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            SavePreferredWorkingHoursMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
        }

    /**
     * candidateProfile is nullable, so a response with null there parses to Data(null); callers
     * must check it before reaching preferredWorkingHours.
     */
    data class Data(
        val candidateProfile: CandidateProfile?
    ) : Mutation.Data

    data class CandidateProfile(
        val preferredWorkingHours: PreferredWorkingHours
    )

    data class PreferredWorkingHours(
        @Deprecated(
                message = "field removed"
        )
        val preferredWorkingHours: List<String>
    )

    companion object {
        const val OPERATION_ID: String =
            "4da77e87e0aca0a2e172c8be842758aa4e66e11fdf52255709a6c4008da24b18"

        const val OPERATION_NAME: String = "SavePreferredWorkingHours"

        val OPERATION_DOCUMENT: String
            get() =
                "mutation SavePreferredWorkingHours(${'$'}input: [CandidateProfileWorkingHoursType!]!) { candidateProfile: CandidateProfile { preferredWorkingHours: PreferredWorkingHours(input: ${'$'}input) { preferredWorkingHours } } }"
    }
}
