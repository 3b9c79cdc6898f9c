/*
 * Describes a GraphQL mutation named PreferredWorkLocation for the Apollo Android runtime. It
 * holds one input object, exposes the minified document, the operation id and the variables, and
 * hands request-body building to OperationRequestBodyComposer. A response is parsed by handing one
 * ResponseReader down from Data to CandidateProfile, then PreferredLocation, then Location, each
 * companion invoke reading the fields in its FIELDS array. Each class's marshaller writes the same
 * fields back in FIELDS order, so the arrays, the readers, the writers and the query text must
 * change together.
 */
package com.syletia.candidateprofile

import candidateprofile.graphql.input.type.DateUtils
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

/**
 * Mutation takes Data for both its data and wrapped-data type arguments, which is why wrapData can
 * return its argument as it is.
 */
data class PreferredWorkLocationMutation(
  val input: DateUtils
) : Mutation<PreferredWorkLocationMutation.Data, PreferredWorkLocationMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = OPERATION_DOCUMENT

  override fun variables(): Operation.Variables = _variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  override fun wrapData(data: Data?): Data? = data

  /**
   * The three arguments pass straight to the composer, which decides from them what goes into the
   * request body.
   */
  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  @Transient
  private val _variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // This key must match the $input variable declared in OPERATION_DOCUMENT, or that variable
      // is left without a value.
      result["input"] = input
      return result
    }

    // The input is written as a nested object through its own marshaller, not as a scalar.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", input.marshaller())
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  data class CandidateProfile(
    val __typename: String,
    val preferredLocation: PreferredLocation
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], preferredLocation.marshaller())
    }

    companion object {
      /**
       * The argument map marks PreferredLocation's input as a Variable named input, so the field
       * is bound to the operation's variable rather than to a literal value.
       */
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("PreferredLocation", "PreferredLocation", mapOf<String, Any>(
          "input" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "input"
          )), false, null)
      )

      operator fun invoke(reader: ResponseReader): CandidateProfile {
        // Both fields are declared non-optional (false), so !! turns a missing or null value into
        // a NullPointerException instead of a partial object.
        val __typename = reader.readString(FIELDS[0])!!
        val preferredLocation = reader.readObject<PreferredLocation>(FIELDS[1]) { reader ->
          PreferredLocation.invoke(reader)
        }!!

        return CandidateProfile(
          __typename = __typename,
          preferredLocation = preferredLocation
        )
      }
    }
  }

  data class PreferredLocation(
    val __typename: String,
    val location: Location,
    val locationRange: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeObject(FIELDS[1], location.marshaller())
      writer.writeInt(FIELDS[2], locationRange)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("location", "location", null, false, null),
        ResponseField.forInt("locationRange", "locationRange", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PreferredLocation {
        val __typename = reader.readString(FIELDS[0])!!
        val location = reader.readObject<Location>(FIELDS[1]) { reader ->
          Location.invoke(reader)
        }!!

        // locationRange is read as a non-null Int. A null in the response fails here just as the
        // other fields do.
        val locationRange = reader.readInt(FIELDS[2])!!

        return PreferredLocation(
          __typename = __typename,
          location = location,
          locationRange = locationRange
        )
      }
    }
  }

  data class Location(
    val __typename: String,
    val name: String,
    val cityId: Int,
    val districtId: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], name)
      writer.writeInt(FIELDS[2], cityId)
      writer.writeInt(FIELDS[3], districtId)
    }

    companion object {
      private val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forInt("cityId", "cityId", null, false, null),
        ResponseField.forInt("districtId", "districtId", null, false, null)
      )

      /**
       * Each field is read by its FIELDS entry. Any of the four that is missing throws, since none
       * is optional.
       */
      operator fun invoke(reader: ResponseReader): Location {
        val __typename = reader.readString(FIELDS[0])!!
        val name = reader.readString(FIELDS[1])!!
        val cityId = reader.readInt(FIELDS[2])!!
        val districtId = reader.readInt(FIELDS[3])!!

        return Location(
          __typename = __typename,
          name = name,
          cityId = cityId,
          districtId = districtId
        )
      }
    }
  }

  @Suppress("NAME_SHADOWING")
  data class Data(
    val candidateProfile: CandidateProfile?
  ) : Operation.Data {
    /**
     * A null candidateProfile writes a null object for the field instead of skipping it.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(FIELDS[0], candidateProfile?.marshaller())
    }

    companion object {
      /**
       * This field is the only one in the response tree marked optional (true). For that reason,
       * invoke below reads it without !! and lets Data hold null.
       */
      private val FIELDS = arrayOf(
        ResponseField.forObject("CandidateProfile", "CandidateProfile", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        val candidateProfile = reader.readObject<CandidateProfile>(FIELDS[0]) { reader ->
          CandidateProfile.invoke(reader)
        }

        return Data(
          candidateProfile = candidateProfile
        )
      }
    }
  }

  companion object {
    /**
     * operationId() returns this fixed value. Keep it unchanged unless the document changes along
     * with it.
     */
    const val OPERATION_ID: String =
        "36a2405174fef9665a3c1c7f9245734e4ca33502143e53c5e9e9e233540773b6"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, where a bare $ would start a
     * template. trimMargin strips everything up to each |, and the minifier then compacts the text
     * before it is sent.
     */
    val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation PreferredWorkLocation(${'$'}input: CandidateProfilePreferredLocationInput!) {
          |  CandidateProfile {
          |    __typename
          |    PreferredLocation(input: ${'$'}input) {
          |      __typename
          |      location {
          |        __typename
          |        name
          |        cityId
          |        districtId
          |      }
          |      locationRange
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * name() returns this shared object, so every instance reports the same operation name.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PreferredWorkLocation"
    }
  }
}
