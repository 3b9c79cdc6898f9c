/*
 * Describes a GraphQL mutation that deletes an application together with its chat, taking a
 * DeleteApplicationWithChatInput. The runtime sends the operation using id(), document() and
 * name(). serializeVariables() writes the input as the $input variable, and adapter() parses the
 * reply into Data, which holds a list of strings.
 */
package com.syletia.jobs.employerpanel.impl

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.impl.adapter.DeleteApplicationWithChatMutation_ResponseAdapter
import com.syletia.jobs.employerpanel.impl.adapter.DeleteApplicationWithChatMutation_VariablesAdapter
import com.syletia.jobs.employerpanel.impl.type.DeleteApplicationWithChatInput

/**
 * Delete Application with chat mutation
 */
@StabilityInferred(parameters = 0)
data class DeleteApplicationWithChatMutation(
  val input: DeleteApplicationWithChatInput,
) : Mutation<DeleteApplicationWithChatMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Serializes this instance's input property as $input, which the document marks as non-null.
    DeleteApplicationWithChatMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() makes the response adapter read the surrounding JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = DeleteApplicationWithChatMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root field typed as the schema Mutation type, with precompiled selections used when
   * reading the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.syletia.jobs.employerpanel.impl.type.Mutation.type
    )
    .selections(com.syletia.jobs.employerpanel.impl.selections.DeleteApplicationWithChatMutationSelections.root)
    .build()

  /**
   * Delete Application with chat mutation
   *
   * @param deleteApplicationWithChat delete application response
   */
  @StabilityInferred(parameters = 0)
  data class Data(
    val deleteApplicationWithChat: List<String>,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "c4b565e8f51c3d2abf06819775670450c60893b33667abfc27cd296b72a7fd63"

    /**
     * The mutation selects deleteApplicationWithChat as a bare field with no subselection, which
     * Data maps to a non-null List<String>.
     */
    const val OPERATION_DOCUMENT: String = "mutation DeleteApplicationWithChat(${'$'}input: DeleteApplicationWithChatInput!) { deleteApplicationWithChat(input: ${'$'}input) }"

    const val OPERATION_NAME: String = "DeleteApplicationWithChat"
  }
}
