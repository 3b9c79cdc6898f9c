/*
 * Defines a GraphQL mutation for the Apollo client. It takes no variables, asks the server to
 * delete the candidate profile, and returns the profile fields selected by ProfilePageFragment.
 * Apollo calls composeRequestBody to build the request and then responseFieldMapper to parse the
 * reply. Parsing runs top down through the companion invoke functions of Data, CandidateProfile,
 * DeleteProfile and Fragments, each reading its fields from one ResponseReader. The marshaller
 * functions walk the same tree in the same field order to write the objects back through a
 * ResponseFieldMarshaller writer.
 */
package com.syletia.candidateprofile

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.syletia.candidateprofile.fragment.ProfilePageFragment
import okio.ByteString

/**
 * The raw and wrapped data types are both Data, and the variables are always the shared empty
 * instance.
 */
class DeleteProfileMutation : Mutation<DeleteProfileMutation.Data, DeleteProfileMutation.Data, Operation.Variables> {
    override fun operationId(): String {
        // This fixed identifier stands for the document below. The request composer can send it
        // when persisted queries are in use.
        return "a298596bdb8c1a25bc8e0c764418d3fc8462040e1e3bd60b980ba270835fd4e6"
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        // The mutation declares no arguments, so the request carries an empty variables object.
        return Operation.EMPTY_VARIABLES
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Each parse builds a fresh Data from the reader through the companion invoke.
        return ResponseFieldMapper.invoke { responseReader ->
            Data(responseReader)
        }
    }

    /**
     * Because raw and wrapped types are the same, no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Apollo's composer builds the body. The flags decide whether the operation id, the
        // document text, or both are included.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * A Response wrapper for [DeleteProfileMutation]
     */
    data class Data(
        val candidateProfile: CandidateProfile?
    ) : Operation.Data {
        /**
         * Writes candidateProfile under the same field it was read from. A null profile writes a
         * null object.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(FIELDS[0], candidateProfile?.marshaller())
            }
        }

        companion object {
            /**
             * The fourth argument marks this field nullable, so a null or absent CandidateProfile
             * yields Data(null) instead of a failure.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject(
                    "CandidateProfile", "CandidateProfile", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    candidateProfile = reader.readObject<CandidateProfile>(FIELDS[0]) { reader ->
                        CandidateProfile(reader)
                    }
                )
            }
        }
    }

    data class CandidateProfile(
        val __typename: String,
        val deleteProfile: DeleteProfile
    ) {
        /**
         * Writes the fields in FIELDS order: the type name first, then the nested DeleteProfile
         * object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], __typename)
                writer.writeObject(FIELDS[1], deleteProfile.marshaller())
            }
        }

        companion object {
            /**
             * Both fields are declared non-nullable. The invoke below enforces this with !!, which
             * throws NullPointerException if the reader returns null.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename", null, false, null),
                ResponseField.forObject("DeleteProfile", "DeleteProfile", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): CandidateProfile {
                return CandidateProfile(
                    __typename = reader.readString(FIELDS[0])!!,
                    deleteProfile = reader.readObject<DeleteProfile>(FIELDS[1]) { reader ->
                        DeleteProfile(reader)
                    }!!
                )
            }
        }
    }

    data class DeleteProfile(
        val __typename: String,
        val fragments: Fragments
    ) {
        /**
         * The fragment's fields are written into this same writer rather than as a nested object.
         * This works because the fragment is spread inline next to __typename in the document.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename", "__typename", null, false, null),
                ResponseField.forString(
                    "__typename", "__typename", null, false, null)
            )

            /**
             * Fragments is built from the same reader as __typename, since the fragment's fields
             * sit on the DeleteProfile object itself.
             */
            operator fun invoke(reader: ResponseReader): DeleteProfile {

                return DeleteProfile(
                       __typename = reader.readString(FIELDS[0])!!,
                        fragments = Fragments(reader)
                )
            }
        }

        /**
         * Holds the spread ProfilePageFragment, which is required, so a DeleteProfile always
         * carries one.
         */
        data class Fragments(
            val profilePageFragment: ProfilePageFragment
        ){
            fun marshaller(): ResponseFieldMarshaller {
                // writeFragment merges the fragment's fields into the object currently being
                // written.
                return ResponseFieldMarshaller.invoke { writer ->
                    profilePageFragment.marshaller().let { writer.writeFragment(it) }
                }
            }
            companion object {
                private val FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename", "__typename", null)
                )

                /**
                 * A null result from readFragment is rejected by !!, so parsing fails instead of
                 * producing a Fragments without data.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {

                    return Fragments(
                        profilePageFragment = reader.readFragment<ProfilePageFragment>(FIELDS[0]) {
                                 reader ->
                           ProfilePageFragment(reader)
                        }!!
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The document is minified once, when the companion loads. ProfilePageFragment is declared
         * in the same document because the selection spreads it.
         */
        private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation DeleteProfile {\n" +
                "  CandidateProfile {\n" +
                "    __typename\n" +
                "    DeleteProfile {\n" +
                "      __typename\n" +
                "      ...ProfilePageFragment\n" +
                "    }\n" +
                "  }\n" +
                "}\n" +
                "fragment ProfilePageFragment on CandidateProfileProfile {\n" +
                "  completeness\n" +
                "  basicInfo {\n" +
                "    firstName\n" +
                "    lastName\n" +
                "    phoneNumber\n" +
                "    emailAddress\n" +
                "    yearOfBirth\n" +
                "    __typename\n" +
                "  }\n" +
                "  education {\n" +
                "    name\n" +
                "    specialty\n" +
                "    startYear\n" +
                "    endYear\n" +
                "    ongoing\n" +
                "    __typename\n" +
                "  }\n" +
                "  experience {\n" +
                "    jobTitle\n" +
                "    employerName\n" +
                "    description\n" +
                "    startYear\n" +
                "    startMonth\n" +
                "    endYear\n" +
                "    endMonth\n" +
                "    ongoing\n" +
                "    __typename\n" +
                "  }\n" +
                "  drivingLicense\n" +
                "  languages {\n" +
                "    language\n" +
                "    proficiency\n" +
                "    __typename\n" +
                "  }\n" +
                "  skills\n" +
                "  hobby\n" +
                "  __typename\n" +
                "}"
        )

        /**
         * This name matches the mutation name in the document and is what Apollo reports for this
         * operation.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "DeleteProfile"
        }
    }
}
