/*
 * Defines an Apollo GraphQL mutation that sends one notifications-settings input object and parses
 * the candidate profile settings the server returns. The outer class supplies the minified
 * document, operation id, name and a variables object, and composeRequestBody hands the whole
 * operation to the library's request composer. Responses go through responseFieldMapper into
 * Data.invoke, which reads CandidateProfile, then NotificationsSettings, then Notifications, each
 * taking its fields by index from its own RESPONSE_FIELDS array. Each nested marshaller writes
 * those same fields back in the same order, so each array's order must match its reader and
 * writer.
 */
package com.syletia.candidateprofile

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
import com.candidateprofile.graphql.input.CandidateProfileNotificationsSettingsInput
import com.syletia.candidateprofile.type.CandidateProfileNotificationFrequency
import okio.ByteString

data class UpdateNotificationSettingsMutation(
  val input: CandidateProfileNotificationsSettingsInput
) : Mutation<UpdateNotificationSettingsMutation.Data, UpdateNotificationSettingsMutation.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization of the data class skips this object; both of its
   * methods read the constructor's input.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map holds exactly one entry, keyed "input" to match the $input variable declared in
    // OPERATION_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["input"] = input
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        // The input object serializes itself through its own marshaller under the same "input"
        // key.
        it.writeObject("input", input.marshaller())
      }
    }
  }

  override fun operationId(): String =
    "356d4585ecd4de86cd09cc9316b16537fe05615e14fe50ba944aee5ece73c069"

  override fun queryDocument(): String = OPERATION_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun variables(): Operation.Variables = variables

  /**
   * The raw and wrapped data types are both Data, so the parsed result is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
  }

  data class Data(
    val `candidateProfile`: CandidateProfile?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // The profile field is declared optional, so a null profile is written as a null object
        // rather than failing.
        it.writeObject(RESPONSE_FIELDS[0], candidateProfile?.marshaller())
      }
    }

    companion object {
      /**
       * The response key and field name are both the capitalized "CandidateProfile", matching the
       * selection in OPERATION_DOCUMENT; changing one without the other makes the reader miss the
       * field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forObject("CandidateProfile", "CandidateProfile", null, true, null))

      fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
        readObject<CandidateProfile>(RESPONSE_FIELDS[0]) { reader ->
          CandidateProfile.invoke(reader)
        }
        )
      }
    }
  }

  data class CandidateProfile(
    val __typename: String,
    val `notificationsSettings`: NotificationsSettings
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeObject(RESPONSE_FIELDS[1], notificationsSettings.marshaller())
      }
    }

    companion object {
      /**
       * The second field carries an argument map binding its "input" argument to the operation
       * variable "input", mirroring NotificationsSettings(input : $input) in the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("NotificationsSettings", "NotificationsSettings", mapOf("input" to
        mapOf("kind" to "Variable", "variableName" to "input")), false, null)
          )

      /**
       * Both fields are declared non-optional, so a missing value throws NullPointerException at
       * the !! instead of producing a partial object.
       */
      fun invoke(reader: ResponseReader): CandidateProfile = reader.run {
        CandidateProfile(
        readString(RESPONSE_FIELDS[0])!!,
        readObject<NotificationsSettings>(RESPONSE_FIELDS[1]) { reader ->
          NotificationsSettings.invoke(reader)
        }!!
        )
      }
    }
  }

  data class NotificationsSettings(
    val __typename: String,
    val `notifications`: Notifications
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeObject(RESPONSE_FIELDS[1], notifications.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("notifications", "notifications", null, false, null))

      fun invoke(reader: ResponseReader): NotificationsSettings = reader.run {
        NotificationsSettings(
        readString(RESPONSE_FIELDS[0])!!,
        readObject<Notifications>(RESPONSE_FIELDS[1]) { reader ->
          Notifications.invoke(reader)
        }!!
        )
      }
    }
  }

  data class Notifications(
    val __typename: String,
    val `email`: CandidateProfileNotificationFrequency?,
    val `push`: CandidateProfileNotificationFrequency?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // Enum frequencies are written as their raw string values; a null frequency writes null.
        it.writeString(RESPONSE_FIELDS[1], email?.rawValue)
        it.writeString(RESPONSE_FIELDS[2], push?.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forEnum("email", "email", null, true, null),
              ResponseField.forEnum("push", "push", null, true, null))

      fun invoke(reader: ResponseReader): Notifications = reader.run {
        // Both enum fields arrive as strings and go through safeValueOf; a null string stays null
        // and never reaches the conversion.
        Notifications(readString(RESPONSE_FIELDS[0])!!,
            readString(RESPONSE_FIELDS[1])?.let { CandidateProfileNotificationFrequency.safeValueOf(it) },
            readString(RESPONSE_FIELDS[2])?.let { CandidateProfileNotificationFrequency.safeValueOf(it) })
      }
    }
  }

  companion object {
    /**
     * The document is trimmed at the | margin and minified once when the companion loads. Inside
     * the raw string, ${'$'} produces a literal dollar sign, since a bare $ would begin a Kotlin
     * template.
     */
    val OPERATION_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation UpdateNotificationSettingsMutation(${'$'}input: CandidateProfileNotificationsSettingsInput!) {
        |  CandidateProfile {
        |    __typename
        |    NotificationsSettings(input : ${'$'}input) {
        |      __typename
        |      notifications {
        |        __typename
        |        email
        |        push
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The name returned here must equal the mutation name written in OPERATION_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateNotificationSettingsMutation"
    }
  }
}
