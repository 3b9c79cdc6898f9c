/*
 * Defines a GraphQL query with no variables that fetches the candidate profile's settings, plus
 * the nested classes that read its response into Kotlin values and write them back out. The Apollo
 * runtime gets a DataResponseMapper from responseFieldMapper, which calls Data.parse, and each
 * level's parse reads fields through a ResponseReader and hands child objects to the nested
 * class's parse. Each level has a companion array of ResponseField descriptors, and its parse and
 * marshaller use the same array indexes, so each field is read and written with the same
 * descriptor. The Settings level also holds SettingsPageFragment, which is read and written on the
 * Settings object's own reader and writer.
 */
package com.syletia.candidateprofile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.syletia.candidateprofile.fragment.SettingsPageFragment
import okio.ByteString

/**
 * The class has no fields, so one instance can be reused for any number of requests.
 */
class CandidateProfileSettingsQuery : Query<CandidateProfileSettingsQuery.Data, CandidateProfileSettingsQuery.Data, Operation.Variables> {
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataResponseMapper()

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Builds the HTTP body by passing this operation and the caller's flags straight to the shared
   * composer.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = "94faa44fdac6a13dcf0f148971527869450b69edc8eb6e54aa43b61a025f7975"

  /**
   * Data is both the parsed type and the wrapped type, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val candidateProfile: CandidateProfile?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // When candidateProfile is null, the safe call skips marshaller() and a null object is
        // written for the field.
        writer.writeObject(responseFields[0], candidateProfile?.marshaller())
      }
    }

    companion object {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forObject("CandidateProfile", "CandidateProfile", null, true, null)
      )

      fun parse(reader: ResponseReader): Data {
        val candidateProfile = reader.readObject(responseFields[0]) { reader1 ->
          CandidateProfile.parse(reader1)
        }
        return Data(candidateProfile)
      }
    }
  }

  data class CandidateProfile(
    val settings: Settings,
    val __typename: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(responseFields[0], settings.marshaller())
        writer.writeString(responseFields[1], __typename)
      }
    }

    companion object {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forObject("Settings", "Settings", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun parse(reader: ResponseReader): CandidateProfile {
        // The !! makes parse throw NullPointerException when Settings is absent, which follows the
        // non-null descriptor above.
        val settings = reader.readObject(responseFields[0]) { reader1 ->
          Settings.parse(reader1)
        }!!
        val __typename = reader.readString(responseFields[1])!!
        return CandidateProfile(settings, __typename)
      }
    }
  }

  data class Settings(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(responseFields[0], __typename)
        // Fragment fields are written into the same writer, so they sit beside __typename in the
        // Settings object and are not nested.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val responseFields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun parse(reader: ResponseReader): Settings {
        val __typename = reader.readString(responseFields[0])!!
        // The same reader is passed on, so the fragment's fields are read from the Settings object
        // itself.
        val fragments = Fragments.parse(reader)
        return Settings(__typename, fragments)
      }
    }

    data class Fragments(
      val settingsPageFragment: SettingsPageFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(settingsPageFragment.marshaller())
        }
      }

      companion object {
        private val responseFields: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        fun parse(reader: ResponseReader): Fragments {
          // The readFragment result is asserted non-null, so parsing throws if the fragment cannot
          // be read.
          val settingsPageFragment = reader.readFragment(responseFields[0]) { reader1 ->
            SettingsPageFragment.parse(reader1)
          }!!
          return Fragments(settingsPageFragment)
        }
      }
    }
  }

  companion object {
    /**
     * trimMargin strips the leading bars, and minify then compacts the text, which includes the
     * fragment definition that the parse methods rely on.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query CandidateProfileSettings {
        |  CandidateProfile {
        |    Settings {
        |      __typename
        |      ...SettingsPageFragment
        |    }
        |    __typename
        |  }
        |}
        |fragment SettingsPageFragment on CandidateProfileSettings {
        |  notifications {
        |    email
        |    push
        |    __typename
        |  }
        |  visibility
        |  __typename
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CandidateProfileSettings"
    }
  }
}
