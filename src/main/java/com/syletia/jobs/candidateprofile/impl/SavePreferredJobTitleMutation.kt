/*
 * Describes one GraphQL mutation that sends a list of job-title strings and reads back the saved
 * preferred roles. Apollo writes the input list as the $input variable through serializeVariables
 * and identifies the operation by document() or id(). It then parses the reply through adapter(),
 * following the selection tree from rootField(), into the nested Data, CandidateProfile and
 * PreferredRoles classes.
 */
package com.syletia.jobs.candidateprofile.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.candidateprofile.impl.adapter.SavePreferredJobTitleMutation_ResponseAdapter
import com.syletia.jobs.candidateprofile.impl.adapter.SavePreferredJobTitleMutation_VariablesAdapter
import com.syletia.jobs.candidateprofile.impl.selections.SavePreferredJobTitleMutationSelections

/**
 * input becomes the non-null list variable [String!]!, so an empty list is sent as is, and no
 * element may be null.
 */
data class SavePreferredJobTitleMutation(
    val input: List<String>
) : Mutation<SavePreferredJobTitleMutation.Data> {
    override fun adapter(): Adapter<Data> = SavePreferredJobTitleMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
            return CompiledField.Builder("data", com.syletia.jobs.candidateprofile.impl.type.Mutation.type)
                .selections(SavePreferredJobTitleMutationSelections.__root).build()
        }

    override fun document() = OPERATION_DOCUMENT

    override fun id() = OPERATION_ID

    override fun name() = OPERATION_NAME

    /**
     * Delegates to the variables adapter, which writes this instance's input under the variable
     * name the document declares.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            SavePreferredJobTitleMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
        }

    data class Data(
        val candidateProfile: CandidateProfile?
    ) : Mutation.Data

    data class CandidateProfile(
        val preferredRoles: PreferredRoles
    )

    data class PreferredRoles(
        val preferredRoles: List<String>
    )

    companion object {
        const val OPERATION_ID: String =
            "b3f64d6df6fc43406af459e29a7df904fe195afe8e4015124cbae88e1d53dacd"

        const val OPERATION_NAME: String = "SavePreferredJobTitle"

        /**
         * ${'$'} emits a literal dollar sign, so $input reaches the server text and is not read as
         * a Kotlin string template.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation SavePreferredJobTitle(${'$'}input: [String!]!) { candidateProfile: CandidateProfile { preferredRoles: PreferredRoles(input: ${'$'}input) { preferredRoles } } }"
    }
}
