/*
 * Defines an Apollo GraphQL mutation that sends a list of language skills and reads back the
 * candidate profile's language section. Apollo builds the request from the mutation's minified
 * query document, name and variables. responseFieldMapper turns the reply into Data by chaining
 * the nested invoke functions: Data, then CandidateProfile, then Languages, then Language. Each
 * nested marshaller writes the same fields, in the same RESPONSE_FIELDS order, that its invoke
 * reads.
 */
package com.syletia.candidateprofile

import candidate.profile.input.type.LanguageSkillInput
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
import com.syletia.candidateprofile.type.CandidateProfileLanguage
import com.syletia.candidateprofile.type.CandidateProfileProficiency
import okio.ByteString

/**
 * input defaults to absent, which leaves the "input" variable out of the request entirely; a
 * defined null instead sends it as an explicit null list.
 */
class SaveLanguagesMutation(val input: Input<List<LanguageSkillInput>> = Input.absent()) : Mutation<SaveLanguagesMutation.Data, SaveLanguagesMutation.Data, Operation.Variables> {
  override fun operationId(): String {
    return "8af52621ede8d3c5f59a1f0a5af26668e920c6dc88293cd377daffe19c566551"
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data {
        return Data.invoke(responseReader)
      }
    }
  }

  /**
   * The three flags are passed unchanged to OperationRequestBodyComposer, which builds the body
   * from this object's queryDocument, variables and name.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  // Only an explicitly defined input is sent with the request
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // valueMap and marshaller below both test input.defined, so the variable map and the
      // serialized variables always agree on whether "input" is present.
      if (input.defined) {
        result["input"] = input.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        if (input.defined) {
          // A defined null value writes "input" as null. Otherwise each LanguageSkillInput
          // serializes itself through its own marshaller, in list order.
          it.writeList("input", if (input.value != null) InputFieldWriter.ListWriter {
            for (item in input.value!!) {
              it.writeObject(item.marshaller())
            }
          } else null)
        }
      }
    }
  }

  /**
   * Equality rests only on input, matching hashCode below, so two mutations built from equal
   * inputs are interchangeable as keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other)
      return true
    if (other !is SaveLanguagesMutation)
      return false
    return this.input == other.input
  }

  override fun hashCode(): Int = this.input.hashCode()

  override fun toString(): String = "SaveLanguagesMutation(input=${this.input})"

  data class Data(val candidateProfile: CandidateProfile?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // Index 0 is the same CandidateProfile field that invoke reads. A null candidateProfile is
      // written as a null object.
      it.writeObject(RESPONSE_FIELDS[0], candidateProfile?.marshaller())
    }

    companion object {
      /**
       * The field is declared nullable, so Data may hold a null candidateProfile when the response
       * carries no CandidateProfile object.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("CandidateProfile",
          "CandidateProfile", null, true, null))

      operator fun invoke(reader: ResponseReader) = Data(candidateProfile = reader.readObject(RESPONSE_FIELDS[0])
          { reader -> CandidateProfile.invoke(reader) }
      )
    }
  }

  data class CandidateProfile(
    val __typename: String,
    val languages: Languages
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      with(it) {
        writeString(RESPONSE_FIELDS[0], __typename)
        writeObject(RESPONSE_FIELDS[1], languages.marshaller())
      }
    }

    companion object {
      /**
       * The Languages field carries an argument map that binds its "input" argument to the
       * operation variable "input", matching Languages(input: $input) in QUERY_DOCUMENT.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
              null, false, null),
              ResponseField.forObject("Languages", "Languages",
                      mapOf("input" to mapOf("kind" to "Variable", "variableName" to "input")),
                      false, null))

      /**
       * Both fields are declared non-null, and the !! calls throw a NullPointerException if either
       * one is missing from the response.
       */
      operator fun invoke(reader: ResponseReader) = with(reader) {
          CandidateProfile(
              readString(RESPONSE_FIELDS[0])!!,
              readObject(RESPONSE_FIELDS[1]){
                  reader -> Languages.invoke(reader)
              }!!
          )
      }
    }
  }

  data class Languages(
    val __typename: String,
    val completeness: Int,
    val languages: List<Language>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      with(it) {
        writeString(RESPONSE_FIELDS[0], __typename)
        writeInt(RESPONSE_FIELDS[1], completeness)
        writeList(RESPONSE_FIELDS[2], languages) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
              null, false, null),
              ResponseField.forInt("completeness", "completeness", null, false, null),
              ResponseField.forList("languages", "languages", null, true, null))

      /**
       * A missing languages list stays null. A present list must not contain null entries, because
       * map { it!! } throws on the first one.
       */
      operator fun invoke(reader: ResponseReader) = with(reader) {
        Languages(
            readString(RESPONSE_FIELDS[0])!!,
            readInt(RESPONSE_FIELDS[1])!!,
            readList<Language>(RESPONSE_FIELDS[2]) {
              it.readObject(Language.Companion::invoke)
            }?.map { it!! }
        )
      }
    }
  }

  data class Language(
    val __typename: String,
    val language: CandidateProfileLanguage,
    val proficiency: CandidateProfileProficiency
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      with(it) {
        writeString(RESPONSE_FIELDS[0], __typename)
        writeString(RESPONSE_FIELDS[1], language.rawValue)
        writeString(RESPONSE_FIELDS[2], proficiency.rawValue)
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forEnum("language", "language", null, false, null),
              ResponseField.forEnum("proficiency", "proficiency", null, false, null))

      /**
       * language and proficiency are read as strings and converted with each enum's safeValueOf.
       * marshaller writes them back through rawValue, so reading and writing use the same string
       * form.
       */
      operator fun invoke(reader: ResponseReader): Language = with(reader) {
        Language(
            readString(RESPONSE_FIELDS[0])!!,
            CandidateProfileLanguage.safeValueOf(readString(RESPONSE_FIELDS[1])!!),
            CandidateProfileProficiency.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        )
      }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "saveLanguages"
      }
    }

    /**
     * The query is minified once, when the companion is initialized. The $ signs are escaped so
     * Kotlin keeps $input literal instead of interpolating it. The variable's type is a list of
     * non-null items that may itself be null, which matches Input<List<LanguageSkillInput>>.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation saveLanguages(\$input: [CandidateProfileLanguageSkillInput!]) {\n  CandidateProfile {\n    __typename\n    Languages(input: \$input) {\n      __typename\n      completeness\n      languages {\n        __typename\n        language\n        proficiency\n      }\n    }\n  }\n}")
  }
}
