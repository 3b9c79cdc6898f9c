package com.syletia.candidateprofile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.syletia.candidateprofile.fragment.ProfilePageFragment
import com.syletia.candidateprofile.fragment.SettingsPageFragment
import okio.ByteString

/**
 * Data is both the parsed and the wrapped type, so wrapData hands its argument back unchanged.
 */
data class ApplicationProfileQuery(val applicationId: String) : Query<ApplicationProfileQuery.Data, ApplicationProfileQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data(responseReader)
    }

    override fun wrapData(data: Data): Data = data

    /**
     * Whether the full document or only OPERATION_ID is sent is decided by autoPersist and
     * withQueryDocument inside the composer.
     */
    override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

    data class Data(val candidateProfile: CandidateProfile?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], candidateProfile?.marshaller())
        }

        companion object {
            /**
             * CandidateProfile is the only nullable field at the top level, so a missing profile
             * yields Data with a null candidateProfile rather than a failure.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("CandidateProfile", "CandidateProfile", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val candidateProfile = readObject<CandidateProfile>(RESPONSE_FIELDS[0]) { reader ->
                    CandidateProfile(reader)
                }

                Data(candidateProfile = candidateProfile)
            }
        }
    }

    data class CandidateProfile(
            val applicationProfile: ApplicationProfile,
            val settings: Settings,
            val `__typename`: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], applicationProfile.marshaller())
            writer.writeObject(RESPONSE_FIELDS[1], settings.marshaller())
            writer.writeString(RESPONSE_FIELDS[2], `__typename`)
        }

        companion object {
            /**
             * The order of this array is the order marshaller and invoke index by: 0
             * ApplicationProfile, 1 Settings, 2 __typename. Reordering it without updating both
             * silently mixes fields.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("ApplicationProfile", "ApplicationProfile", mapOf<String, Any>(
                            "applicationId" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "applicationId"
                            )
                    ), false, null),
                    ResponseField.forObject("Settings", "Settings", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): CandidateProfile = reader.run {
                // ApplicationProfile and Settings are declared non-nullable, so a null in either
                // aborts the whole CandidateProfile parse with an exception.
                val applicationProfile = readObject<ApplicationProfile>(RESPONSE_FIELDS[0]) { reader ->
                    ApplicationProfile(reader)
                }!!
                val settings = readObject<Settings>(RESPONSE_FIELDS[1]) { reader ->
                    Settings(reader)
                }!!
                val __typename = readString(RESPONSE_FIELDS[2])!!

                CandidateProfile(applicationProfile = applicationProfile, settings = settings, `__typename` = __typename)
            }
        }
    }

    data class ApplicationProfile(
            val `__typename`: String,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], `__typename`)
            // Fragment fields are written after __typename into the same writer, so the marshalled
            // object is flat, mirroring how the response was read.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            /**
             * Both entries describe __typename; only the first is read here, and the fragment side
             * uses its own RESPONSE_FIELDS in Fragments.
             */
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): ApplicationProfile = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Fragments reads from the same reader rather than a nested object, because the
                // fragment fields are spread into ApplicationProfile itself; reading __typename
                // first matches the response layout.
                val fragments = Fragments(reader)

                ApplicationProfile(__typename = __typename, fragments = fragments)
            }
        }

        /**
         * Only ProfilePageFragment is held here, so marshalling writes its fields inline into the
         * parent object through writeFragment, not under a key of their own.
         */
        data class Fragments(val profilePageFragment: ProfilePageFragment) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(profilePageFragment.marshaller())
            }

            companion object {
                internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // The double bang means a response whose type does not match
                    // ProfilePageFragment fails parsing with an exception instead of yielding a
                    // partial profile.
                    val profilePageFragment = readFragment<ProfilePageFragment>(RESPONSE_FIELDS[0]) { reader ->
                        ProfilePageFragment(reader)
                    }!!

                    Fragments(profilePageFragment = profilePageFragment)
                }
            }
        }
    }

    data class Settings(
            val `__typename`: String,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], `__typename`)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Settings = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)

                Settings(__typename = __typename, fragments = fragments)
            }
        }

        data class Fragments(val settingsPageFragment: SettingsPageFragment) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(settingsPageFragment.marshaller())
            }

            companion object {
                internal val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // As with the profile fragment, a Settings object that cannot be read as
                    // SettingsPageFragment throws rather than producing a nulled field.
                    val settingsPageFragment = readFragment<SettingsPageFragment>(RESPONSE_FIELDS[0]) { reader ->
                        SettingsPageFragment(reader)
                    }!!

                    Fragments(settingsPageFragment = settingsPageFragment)
                }
            }
        }
    }

    companion object {
        /**
         * Identifies the stored query when the request body is sent with autoPersist; it must
         * change together with QUERY_DOCUMENT or the server may resolve a different document.
         */
        const val OPERATION_ID: String =
                "4d4e7411d885de30a03d47ed969599334914ab444b4cc0399e2f2e9b0641d41f"

        /**
         * Minified once when the companion is initialised; the fragment texts are appended here
         * because the server needs every fragment definition the query spreads.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                // language=GraphQL
                "query ApplicationProfile(\$applicationId: String!) {\n" +
                        "  CandidateProfile {\n" +
                        "    ApplicationProfile(applicationId: \$applicationId) {\n" +
                        "      ...ProfilePageFragment\n" +
                        "      __typename\n" +
                        "    }\n" +
                        "    Settings {\n" +
                        "      __typename\n" +
                        "      ...SettingsPageFragment\n" +
                        "    }\n" +
                        "    __typename\n" +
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
                        "}\n" +
                        "fragment SettingsPageFragment on CandidateProfileSettings {\n" +
                        "  notifications {\n" +
                        "    email\n" +
                        "    push\n" +
                        "    __typename\n" +
                        "  }\n" +
                        "  visibility\n" +
                        "  __typename\n" +
                        "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ApplicationProfile"
        }
    }

    /**
     * Transient keeps the anonymous Variables object, which holds a reference back to this query,
     * out of Java serialisation of the data class.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A new map is built on each call, so callers may change the result without affecting the
        // query.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()

            result["applicationId"] = applicationId

            return result
        }

        // The key written here must match the variableName used in the ApplicationProfile field
        // arguments and the $applicationId declared in QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("applicationId", this@ApplicationProfileQuery.applicationId)
        }
    }
}
