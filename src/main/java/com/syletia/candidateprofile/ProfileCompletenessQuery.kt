/*
 * Declares a GraphQL query with no variables that asks for the completeness number of the
 * candidate's profile and turns the reply into typed data classes. The Apollo runtime calls
 * responseFieldMapper, which hands a reader to Data.map; that reads the nullable CandidateProfile
 * object and, nested inside it, the Profile with its int completeness. Each data class keeps a
 * private fields array whose order is shared by its map and its marshaller, so reading and writing
 * use the same index for the same field. Marshallers walk the same tree in reverse to write the
 * data back out.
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
import okio.ByteString

class ProfileCompletenessQuery : Query<ProfileCompletenessQuery.Data, ProfileCompletenessQuery.Data, Operation.Variables> {
    companion object {
        val operationName = object : OperationName {
            override fun name() = "ProfileCompleteness"
        }

        /**
         * The document is written with newlines and indents, then minified once when the companion
         * is first used; its __typename selections must stay in step with the __typename fields
         * that each map requires to be non-null.
         */
        val queryDocument: String = QueryDocumentMinifier.minify(
                "query ProfileCompleteness {\n" +
                "  CandidateProfile {\n" +
                "    Profile {\n" +
                "      completeness\n" +
                "      __typename\n" +
                "    }\n" +
                "    __typename\n" +
                "  }\n" +
                "}"
        )
    }

    override fun name(): OperationName = operationName

    override fun operationId(): String = "2cb58077f2852945be1437f62f41562303bbdbb6d5f2bff2fa0d936bb613b3d4"

    override fun queryDocument(): String = queryDocument

    /**
     * With no variables, every instance of this query asks for the same data.
     */
    override fun variables() = Operation.EMPTY_VARIABLES

    /**
     * Data is both the raw and the wrapped type, so wrapping returns its argument unchanged.
     */
    override fun wrapData(data: Data) = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data.map(it) }
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val candidateProfile: CandidateProfile?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeObject(fields[0], candidateProfile?.marshaller())
        }

        companion object {
            /**
             * CandidateProfile is marked optional by the true argument, so a null in the reply is
             * accepted.
             */
            private val fields = arrayOf(
                    ResponseField.forObject("CandidateProfile", "CandidateProfile", null, true, null)
            )

            /**
             * readObject runs the lambda only when the object is present; a null CandidateProfile
             * gives Data with a null field.
             */
            fun map(reader: ResponseReader) =  Data(reader.readObject<CandidateProfile>(fields[0]) { com.syletia.candidateprofile.ProfileCompletenessQuery.CandidateProfile.map(it) })
        }
    }

    data class CandidateProfile(val profile: Profile, val __typename: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(fields[0], profile.marshaller())
                writer.writeString(fields[1], __typename)
            }
        }

        companion object {
            /**
             * Both fields are declared non-optional by the false argument, matching the non-null
             * constructor parameters.
             */
            private val fields = arrayOf(
                    ResponseField.forObject("Profile", "Profile", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The !! turns a missing Profile or __typename into a NullPointerException during
             * parsing, so a CandidateProfile never holds a null there.
             */
            fun map(reader: ResponseReader) = CandidateProfile(reader.readObject<Profile>(fields[0]) { com.syletia.candidateprofile.ProfileCompletenessQuery.Profile.map(it) }!!, reader.readString(fields[1])!!)
        }

    }

    data class Profile(val completeness: Int, val __typename: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeInt(fields[0], completeness)
                writer.writeString(fields[1], __typename)
            }
        }

        companion object {
            private val fields = arrayOf(
                    ResponseField.forInt("completeness", "completeness", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * A null completeness throws through !! here, so every Profile holds a real Int.
             */
            fun map(reader: ResponseReader) = Profile(reader.readInt(fields[0])!!, reader.readString(fields[1])!!)
        }

    }
}
