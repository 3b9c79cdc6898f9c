/*
 * Packages one GraphQL mutation for the Apollo runtime: serializeVariables writes input through
 * the generated variables adapter, document() and id() supply the operation, and adapter() parses
 * the reply into Data. The nested classes mirror the selection set level by level, from Data to
 * EditMultiAppNote to Note. A change to OPERATION_DOCUMENT therefore needs matching changes here,
 * in the response adapter and in the selections used by rootField().
 */
package com.syletia.jobs.employerpanel.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.adapter.ApplicationEditNoteMutation_ResponseAdapter
import com.syletia.jobs.employerpanel.shared.apollo.adapter.ApplicationEditNoteMutation_VariablesAdapter
import com.syletia.jobs.employerpanel.shared.apollo.selections.ApplicationEditNoteMutationSelections
import com.syletia.jobs.employerpanel.shared.apollo.type.EditMultiAppNoteInput

/**
 * Writes the employer's note on an application; the server answers with the note it keeps.
 */
data class ApplicationEditNoteMutation(
  val input: EditMultiAppNoteInput,
) : Mutation<ApplicationEditNoteMutation.Data> {

  data class Data(
    val editMultiAppNote: EditMultiAppNote,
  ) : Mutation.Data

  data class EditMultiAppNote(
    val id: String,
    val note: Note,
  )

  /**
   * content is nullable while updatedAt is not, so callers must handle a kept note that has no
   * text.
   */
  data class Note(
    val content: String?,
    val updatedAt: String,
  )

  companion object {
    const val OPERATION_ID: String = "76dd22450fab841187c0d7e1e1d8adf5679d167722157e18e3c81b5118e851be"

    /**
     * ${'$'} inserts a literal dollar sign, because a bare $ would start a Kotlin string template;
     * the text sent reads $input.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation ApplicationEditNote(${'$'}input: EditMultiAppNoteInput!) { editMultiAppNote(input: ${'$'}input) { id note { content updatedAt } } }"

    const val OPERATION_NAME: String = "ApplicationEditNote"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ApplicationEditNoteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ApplicationEditNoteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.employerpanel.shared.apollo.type.Mutation.type
  )
    .selections(ApplicationEditNoteMutationSelections.__root)
    .build()
}
