/*
 * Builds an Apollo GraphQL mutation that sends one optional string variable, "input", and reads
 * back a CandidateProfile object holding a Hobby result with its completeness and text. The client
 * takes the variables, minified document and name from the operation. It then feeds the response
 * through HobbyMutationParser into Data.parse, which calls CandidateProfile.parse and then
 * Hobby.parse. Each nested class keeps a fields array whose indexes both its parse and its
 * marshaller read, so the two must stay in the same order.
 */
package com.syletia.candidateprofile

import com.apollographql.apollo.api.Input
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
 * Defaulting to Input.absent() leaves the variable out of both the value map and the written
 * request. A defined null is different: it is passed on as an explicit null value.
 */
class HobbyMutation(val input: Input<String> = Input.absent()) : Mutation<HobbyMutation.Data, HobbyMutation.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization of the operation skips this anonymous object, which
   * reads input from the enclosing instance each time it is asked.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = HobbyVariablesMarshaller()

    // Holds "input" only when defined, so the default absent input gives an empty map.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      if (input.defined) this["input"] = input.value
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun queryDocument(): String = document

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = HobbyMutationParser()

  override fun name(): OperationName = operationName

  override fun operationId(): String = "7afd39288ef693a65cf9b4de935579f5d977e521aa775ec310ab0ec14817feb7"

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this@HobbyMutation,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HobbyMutation) return false
    // Equality and the hash below rest on input alone, so two operations built from equal Input
    // values compare equal.
    if (input != other.input) return false

    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "HobbyMutation(input=$input)"

  override fun wrapData(`data`: Data?): Data? = data

  /**
   * Root of the response; candidateProfile is null when the server returns null or omits
   * CandidateProfile, which fields[0] marks as optional.
   */
  class Data(val candidateProfile: CandidateProfile?) : Operation.Data {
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
       * The lambda runs on the nested object's reader, so a null CandidateProfile yields
       * Data(null) without ever calling CandidateProfile.parse.
       */
      fun parse(reader: ResponseReader): Data = reader.run {
        val candidateProfile = readObject<CandidateProfile>(fields[0]) { reader ->
          CandidateProfile.parse(reader)
        }
        Data(candidateProfile)
      }
    }
  }

  class CandidateProfile(
    val typename: String,
    val hobby: Hobby
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(CandidateProfile.fields[0], typename)
      writer.writeObject(CandidateProfile.fields[1], hobby.marshaller())
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CandidateProfile) return false
      if (typename != other.typename) return false
      if (hobby != other.hobby) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + hobby.hashCode()
      return result
    }

    override fun toString(): String = "CandidateProfile(__typename=$typename, hobby=$hobby)"

    companion object {
      /**
       * fields[1] passes the Hobby argument as a reference to the operation variable named "input"
       * rather than a literal, so the argument takes whatever value that variable carries.
       */
      val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
        null, false, null), ResponseField.forObject("Hobby", "Hobby", 
        mapOf<String, Any?>("input" to mapOf<String, Any?>("kind" to "Variable", "variableName" to 
          "input")), false, null))

      fun parse(reader: ResponseReader): CandidateProfile = reader.run {
        // Both fields are declared non-optional, and the !! turns a missing or null value into a
        // NullPointerException instead of a partly built object.
        val __typename = readString(fields[0])!!
        val hobby = readObject<Hobby>(fields[1]) { reader ->
          Hobby.parse(reader)
        }!!
        CandidateProfile(__typename, hobby)
      }
    }
  }

  class Hobby(
    val typename: String,
    val completeness: Int,
    val hobby: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Hobby.fields[0], typename)
      writer.writeInt(Hobby.fields[1], completeness)
      writer.writeString(Hobby.fields[2], hobby)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Hobby) return false
      if (typename != other.typename) return false
      if (completeness != other.completeness) return false
      if (hobby != other.hobby) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      // Mixes fields with multiplier 31: with a typename hash of 10 and completeness 5 the result
      // is 31*10+5 = 315, then 31*315 plus the hobby hash, or plus 0 when hobby is null.
      result = 31 * result + completeness
      result = 31 * result + (hobby?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Hobby(__typename=$typename, completeness=$completeness, hobby=$hobby)"

    companion object {
      val fields: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", 
        "__typename", null, false, null), ResponseField.forInt("completeness", "completeness", null, 
        false, null), ResponseField.forString("hobby", "hobby", null, true, null))

      fun parse(reader: ResponseReader): Hobby = reader.run {
        val __typename = readString(fields[0])!!
        // completeness must be present and non-null, while hobby at fields[2] is optional and may
        // stay null.
        val completeness = readInt(fields[1])!!
        val hobby = readString(fields[2])
        Hobby(__typename, completeness, hobby)
      }
    }
  }

  /**
   * Declared inner so it can reach the enclosing input; it writes the string only when defined,
   * matching valueMap.
   */
  inner class HobbyVariablesMarshaller : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      if (input.defined) {
        writer.writeString("input", input.value)
      }
    }
  }

  class HobbyMutationParser : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.parse(responseReader)
  }

  companion object {
    /**
     * trimMargin strips the "|" margins and ${'$'} yields a literal dollar sign before minify
     * compacts the whitespace for the request.
     */
    val document: String = QueryDocumentMinifier.minify(
      """mutation Hobby(${'$'}input: String) {
  |  CandidateProfile {
  |    __typename
  |    Hobby(input: ${'$'}input) {
  |      __typename
  |      completeness
  |      hobby
  |    }
  |  }
  |}""".trimMargin()
      )

    val operationName: OperationName = object : OperationName {
      // Returns "Hobby", the same name the document declares for the mutation.
      override fun name(): String = "Hobby"
    }
  }
}
