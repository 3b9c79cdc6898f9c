/*
 * Defines a GraphQL mutation for the Apollo client. It sends a list of working-hours enum values
 * as the variable "input" and parses the nested CandidateProfile → PreferredWorkingHours result.
 * Apollo builds the request from queryDocument, variables and composeRequestBody. The response
 * path runs through responseFieldMapper, then Data.invoke, then CandidateProfile.invoke, then
 * PreferredWorkingHours.invoke. Each marshaller writes the same shape back out, indexing its
 * companion's RESPONSE_FIELDS by position.
 */
package com.syletia.candidateprofile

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.syletia.candidateprofile.type.CandidateProfileWorkingHoursType
import java.io.IOException
import okio.ByteString
import kotlin.jvm.Transient

/**
 * Both Data type parameters are the same class, which is why wrapData can return its argument
 * unchanged.
 */
data class SavePreferredWorkingHoursMutation(
  val input: List<CandidateProfileWorkingHoursType>
) : Mutation<SavePreferredWorkingHoursMutation.Data, SavePreferredWorkingHoursMutation.Data, Operation.Variables> {
  override fun queryDocument(): String = OPERATION_DOCUMENT

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Creates a new mapper on each call; it holds no state and hands the reader straight to
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
      return Data.invoke(responseReader)
    }
  }

  /**
   * The two flags are passed to the library composer unchanged, together with this operation's
   * document, id and variables.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val candidateProfile: CandidateProfile?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null candidateProfile writes a null object, matching the nullable flag (true) on
        // RESPONSE_FIELDS[0].
        writer.writeObject(RESPONSE_FIELDS[0], candidateProfile?.marshaller())
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("CandidateProfile", "CandidateProfile", null, true, null)
      )

      /**
       * readObject returns null when the field is null, so Data can carry a null candidateProfile.
       */
      operator fun invoke(responseReader: ResponseReader): Data {
        val candidateProfile = responseReader.readObject(RESPONSE_FIELDS[0], { reader ->
          CandidateProfile(reader)
        })
        return Data(candidateProfile)
      }
    }
  }

  data class CandidateProfile(
    val __typename: String,
    val preferredWorkingHours: PreferredWorkingHours
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], preferredWorkingHours.marshaller())
      }
    }

    companion object {
      /**
       * invoke and marshal both read these entries by index 0 and 1, so reordering the array would
       * swap fields. The argument map points PreferredWorkingHours at the "input" variable, not at
       * a literal value.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("PreferredWorkingHours", "PreferredWorkingHours", mapOf<String, Any>("input" to
            mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), false, null)
      )

      operator fun invoke(responseReader: ResponseReader): CandidateProfile {
        // The !! calls throw NullPointerException if the response lacks either non-null field.
        return CandidateProfile(responseReader.readString(RESPONSE_FIELDS[0])!!,
            responseReader.readObject(RESPONSE_FIELDS[1], { reader -> PreferredWorkingHours(reader) })!!)
      }
    }
  }

  data class PreferredWorkingHours(
    val __typename: String,
    val preferredWorkingHours: List<CandidateProfileWorkingHoursType>
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Each enum is written as its rawValue string; the value?. guard only exists because the
        // lambda parameter is nullable.
        writer.writeList(RESPONSE_FIELDS[1], preferredWorkingHours) { value, listItemWriter ->
          value?.forEach { value1 ->
            listItemWriter.writeString(value1.rawValue)
          }
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("preferredWorkingHours", "preferredWorkingHours", null, false, null)
      )

      operator fun invoke(responseReader: ResponseReader): PreferredWorkingHours {
        // The outer !! rejects a missing list, and map { it!! } throws if any converted element is
        // null.
        return PreferredWorkingHours(responseReader.readString(RESPONSE_FIELDS[0])!!,
            responseReader.readList(RESPONSE_FIELDS[1]) { reader ->
          CandidateProfileWorkingHoursType.safeValueOf(reader.readString())
        }!!.map { it!! })
      }
    }
  }

  companion object {
    /**
     * The backslash keeps $input literal in Kotlin, so the GraphQL variable reference reaches the
     * minifier intact.
     */
    val OPERATION_DOCUMENT: String =
        QueryDocumentMinifier.minify("mutation SavePreferredWorkingHours(\$input: [CandidateProfileWorkingHoursType!]!) {\n  CandidateProfile {\n    __typename\n    PreferredWorkingHours(input: \$input) {\n      __typename\n      preferredWorkingHours\n    }\n  }\n}")

    const val OPERATION_ID: String = "5e00fcf1849133aa7e1f02a38918038b5c92e4fb35f774a644a43863c1075dea"

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "SavePreferredWorkingHours"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // valueMap exposes the enum list itself, while the marshaller below writes its rawValue
      // strings.
      result["input"] = input
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        // The list is always written, so an empty input is sent as an empty array rather than
        // omitted.
        writer.writeList("input") { listItemWriter ->
          input.forEach { value ->
              listItemWriter.writeString(value.rawValue)
          }
        }
      }
    }
  }
}
