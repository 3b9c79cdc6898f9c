/*
 * Builds an Apollo GraphQL mutation that sends a required ApplicationInput object and reads back
 * the ApplyNew string nested under CandidateProfile. The operation supplies its variables,
 * minified document and name. NewApplyMutationParser hands the response reader to Data.parse,
 * which delegates the nested object to ApplyNew.parse. Each class's fields array is indexed by
 * both its parse and its marshaller, so their order must stay aligned.
 */
package com.syletia.candidateprofile

import app.graphql.schema.type.ApplicationInput
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * input is non-null and required by the document, so it is always sent; equality and the hash
 * depend on it alone.
 */
class NewApplyMutation(val input: ApplicationInput) : Mutation<NewApplyMutation.Data, NewApplyMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = NewApplyVariablesMarshaller()

    // Stores the ApplicationInput object itself, while the marshaller below writes its fields
    // through input.marshaller().
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["input"] = input
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun queryDocument(): String = document

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = NewApplyMutationParser()

  override fun name(): OperationName = operationName

  override fun operationId(): String = "04698108b85c68892ce323efac59d032e16951087f77e8ab62087f3818b735b2"

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this@NewApplyMutation,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NewApplyMutation) return false
    if (input != other.input) return false

    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "NewApplyMutation(input=$input)"

  override fun wrapData(`data`: Data?): Data? = data

  /**
   * candidateProfile holds the ApplyNew type and is null when the server returns null for the
   * optional CandidateProfile field.
   */
  class Data(val candidateProfile: ApplyNew?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(Data.fields[0], candidateProfile?.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (candidateProfile != other.candidateProfile) return false

      return true
    }

    override fun hashCode(): Int = candidateProfile?.hashCode() ?: 0

    override fun toString(): String = "Data(candidateProfile=$candidateProfile)"

    companion object {
      val fields: Array<ResponseField> = arrayOf(ResponseField.forObject(
        "CandidateProfile", "CandidateProfile", null, true, null))

      /**
       * A null CandidateProfile yields Data(null) without calling ApplyNew.parse.
       */
      fun parse(reader: ResponseReader): Data = reader.run {
        val candidateProfile = readObject<ApplyNew>(fields[0]) { reader ->
          ApplyNew.parse(reader)
        }
        Data(candidateProfile)
      }
    }
  }

  /**
   * applyNew is the plain string the server returns for the ApplyNew field.
   */
  class ApplyNew(
    val typename: String,
    val applyNew: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ApplyNew.fields[0], typename)
      writer.writeString(ApplyNew.fields[1], applyNew)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ApplyNew) return false
      if (typename != other.typename) return false
      if (applyNew != other.applyNew) return false

      return true
    }

    /**
     * With a typename hash of 10 and an applyNew hash of 3, the result is 31*10+3 = 313.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + applyNew.hashCode()
      return result
    }

    override fun toString(): String = "CandidateProfile(__typename=$typename, applyNew=$applyNew)"

    companion object {
      /**
       * ApplyNew is read as a scalar string whose argument references the "input" variable rather
       * than a literal value.
       */
      val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
        null, false, null), ResponseField.forString("ApplyNew", "ApplyNew", 
        mapOf<String, Any?>("input" to mapOf<String, Any?>("kind" to "Variable", "variableName" to 
          "input")), false, null))

      fun parse(reader: ResponseReader): ApplyNew = reader.run {
        // Both values are non-optional; !! throws NullPointerException when either is missing or
        // null.
        val __typename = readString(fields[0])!!
        val applyNew = readString(fields[1])!!
        ApplyNew(__typename, applyNew)
      }
    }
  }

  /**
   * Writes the nested object with no defined check, since input can never be absent here.
   */
  inner class NewApplyVariablesMarshaller : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeObject("input", input.marshaller())
    }
  }

  class NewApplyMutationParser : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.parse(responseReader)
  }

  companion object {
    /**
     * The ! on ApplicationInput makes the variable required in the document, matching the non-null
     * constructor parameter.
     */
    val document: String = QueryDocumentMinifier.minify(
      """mutation NewApply(${'$'}input: ApplicationInput!) {
  |  CandidateProfile {
  |    __typename
  |    ApplyNew(input: ${'$'}input)
  |  }
  |}""".trimMargin()
      )

    val operationName: OperationName = object : OperationName {
      // Returns "NewApply", the operation name the document declares.
      override fun name(): String = "NewApply"
    }
  }
}
