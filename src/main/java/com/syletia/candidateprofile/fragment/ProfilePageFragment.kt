/*
 * Maps the ProfilePageFragment GraphQL selection on a candidate profile to Kotlin data classes and
 * back, in the Apollo response-reader and marshaller style. Each class keeps a private FIELDS
 * array of ResponseField descriptors. Its companion invoke pulls values from a ResponseReader by
 * those descriptors, and its marshaller pushes them to a writer in the same order, so index i
 * means the same field in both directions. The top-level invoke hands each nested object or list
 * item to the nested class's invoke, and the top-level marshaller likewise uses the nested
 * marshallers. FRAGMENT_DEFINITION is the query text that these FIELDS mirror.
 */
package com.syletia.candidateprofile.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.syletia.candidateprofile.type.CandidateProfileDrivingLicenseCategory
import com.syletia.candidateprofile.type.CandidateProfileLanguage
import com.syletia.candidateprofile.type.CandidateProfileProficiency

/**
 * Holds one parsed fragment. The Kotlin nullability of each property matches the optional flag of
 * its FIELDS entry, so education is the only list that must be present.
 */
data class ProfilePageFragment(
    val completeness: Int,
    val basicInfo: BasicInfo?,
    val education: List<Education>,
    val experience: List<Experience>?,
    val drivingLicense: List<CandidateProfileDrivingLicenseCategory>?,
    val languages: List<Language>?,
    val skills: List<String>?,
    val hobby: String?,
    val __typename: String
) {
    /**
     * Builds a writer callback that emits the properties in FIELDS order. Nested objects and list
     * items are written through their own marshaller, so a change to a nested class's fields is
     * picked up here without edits.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeInt(FIELDS[0], completeness)
            // A null basicInfo passes null to writeObject, which agrees with the optional flag on
            // FIELDS[1].
            writer.writeObject(FIELDS[1], basicInfo?.marshaller())
            // The value?.forEach guard lets one lambda shape serve both the required education
            // list and the nullable lists below. An empty list writes no items.
            writer.writeList(FIELDS[2], education) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
            writer.writeList(FIELDS[3], experience) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
            // Enum items are written as their rawValue strings, the inverse of the fromRawValue
            // conversion used when reading in invoke.
            writer.writeList(FIELDS[4], drivingLicense) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeString(it.rawValue) }
            }
            writer.writeList(FIELDS[5], languages) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeObject(it.marshaller()) }
            }
            // Skills are plain strings and are written item by item with no conversion.
            writer.writeList(FIELDS[6], skills) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeString(it) }
            }
            writer.writeString(FIELDS[7], hobby)
            writer.writeString(FIELDS[8], __typename)
        }
    }

    /**
     * Identity and contact block. firstName, lastName and __typename are required. Unlike the
     * other nested classes it has no default __typename, so code that builds one by hand must
     * supply it.
     */
    data class BasicInfo(
        val firstName: String,
        val lastName: String,
        val phoneNumber: String?,
        val emailAddress: String?,
        val yearOfBirth: Int?,
        val __typename: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], firstName)
                writer.writeString(FIELDS[1], lastName)
                writer.writeString(FIELDS[2], phoneNumber)
                writer.writeString(FIELDS[3], emailAddress)
                writer.writeInt(FIELDS[4], yearOfBirth)
                writer.writeString(FIELDS[5], __typename)
            }
        }

        companion object {
            /**
             * Positional descriptors. The fourth argument is the optional flag, which is true
             * exactly for the nullable properties. The marshaller above and invoke below index
             * this array by the same positions.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("firstName", "firstName", null, false, null),
                ResponseField.forString("lastName", "lastName", null, false, null),
                ResponseField.forString("phoneNumber", "phoneNumber", null, true, null),
                ResponseField.forString("emailAddress", "emailAddress", null, true, null),
                ResponseField.forInt("yearOfBirth", "yearOfBirth", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads one basic-info object. The !! on required fields turns a missing or null value
             * into a NullPointerException rather than a half-built object, while nullable fields
             * pass straight through.
             */
            operator fun invoke(reader: ResponseReader): BasicInfo {
                val firstName = reader.readString(FIELDS[0])!!
                val lastName = reader.readString(FIELDS[1])!!
                val phoneNumber = reader.readString(FIELDS[2])
                val emailAddress = reader.readString(FIELDS[3])
                val yearOfBirth = reader.readInt(FIELDS[4])
                // __typename is stored as read, so a marshalled object echoes the type name that
                // came from the response.
                val typename = reader.readString(FIELDS[5])!!

                return BasicInfo(
                    firstName = firstName,
                    lastName = lastName,
                    phoneNumber = phoneNumber,
                    emailAddress = emailAddress,
                    yearOfBirth = yearOfBirth,
                    __typename = typename
                )
            }
        }
    }

    /**
     * One school entry. ongoing sits alongside a nullable endYear, and nothing here checks that
     * the two agree. The default __typename applies only when an instance is built in code,
     * because invoke always passes the value it read.
     */
    data class Education(
        val name: String,
        val specialty: String?,
        val startYear: Int,
        val endYear: Int?,
        val ongoing: Boolean,
        val __typename: String = "CandidateProfileSchool"
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], name)
                writer.writeString(FIELDS[1], specialty)
                writer.writeInt(FIELDS[2], startYear)
                writer.writeInt(FIELDS[3], endYear)
                writer.writeBoolean(FIELDS[4], ongoing)
                writer.writeString(FIELDS[5], __typename)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forString("specialty", "specialty", null, true, null),
                ResponseField.forInt("startYear", "startYear", null, false, null),
                ResponseField.forInt("endYear", "endYear", null, true, null),
                ResponseField.forBoolean("ongoing", "ongoing", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads in FIELDS order. For example, a response with a name, startYear 2015, ongoing
             * true, and specialty and endYear null yields Education(name, null, 2015, null, true,
             * typename).
             */
            operator fun invoke(reader: ResponseReader): Education {
                val name = reader.readString(FIELDS[0])!!
                val specialty = reader.readString(FIELDS[1])
                val startYear = reader.readInt(FIELDS[2])!!
                val endYear = reader.readInt(FIELDS[3])
                // ongoing is required, so an absent boolean throws here instead of defaulting to
                // false.
                val ongoing = reader.readBoolean(FIELDS[4])!!
                val typename = reader.readString(FIELDS[5])!!

                return Education(
                    name = name,
                    specialty = specialty,
                    startYear = startYear,
                    endYear = endYear,
                    ongoing = ongoing,
                    __typename = typename
                )
            }
        }
    }

    /**
     * One job entry. The start year and month are required, while the end year and end month are
     * each nullable on their own, so an entry can carry an end year without an end month.
     */
    data class Experience(
        val jobTitle: String,
        val employerName: String?,
        val description: String?,
        val startYear: Int,
        val startMonth: Int,
        val endYear: Int?,
        val endMonth: Int?,
        val ongoing: Boolean,
        val __typename: String = "CandidateProfileExperience"
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], jobTitle)
                writer.writeString(FIELDS[1], employerName)
                writer.writeString(FIELDS[2], description)
                writer.writeInt(FIELDS[3], startYear)
                writer.writeInt(FIELDS[4], startMonth)
                writer.writeInt(FIELDS[5], endYear)
                writer.writeInt(FIELDS[6], endMonth)
                writer.writeBoolean(FIELDS[7], ongoing)
                writer.writeString(FIELDS[8], __typename)
            }
        }

        companion object {
            /**
             * Nine descriptors in the order the marshaller writes them and invoke reads them.
             * Inserting a field shifts every later index in both methods.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("jobTitle", "jobTitle", null, false, null),
                ResponseField.forString("employerName", "employerName", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forInt("startYear", "startYear", null, false, null),
                ResponseField.forInt("startMonth", "startMonth", null, false, null),
                ResponseField.forInt("endYear", "endYear", null, true, null),
                ResponseField.forInt("endMonth", "endMonth", null, true, null),
                ResponseField.forBoolean("ongoing", "ongoing", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Same pattern as the other readers: required scalars are forced with !!. A response
             * missing startMonth, for instance, fails at that line with a NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Experience {
                val jobTitle = reader.readString(FIELDS[0])!!
                val employerName = reader.readString(FIELDS[1])
                val description = reader.readString(FIELDS[2])
                val startYear = reader.readInt(FIELDS[3])!!
                val startMonth = reader.readInt(FIELDS[4])!!
                val endYear = reader.readInt(FIELDS[5])
                val endMonth = reader.readInt(FIELDS[6])
                val ongoing = reader.readBoolean(FIELDS[7])!!
                val typename = reader.readString(FIELDS[8])!!

                return Experience(
                    jobTitle = jobTitle,
                    employerName = employerName,
                    description = description,
                    startYear = startYear,
                    startMonth = startMonth,
                    endYear = endYear,
                    endMonth = endMonth,
                    ongoing = ongoing,
                    __typename = typename
                )
            }
        }
    }

    /**
     * A language paired with a proficiency level, both held as enum types rather than raw strings.
     */
    data class Language(
        val language: CandidateProfileLanguage,
        val proficiency: CandidateProfileProficiency,
        val __typename: String = "CandidateProfileLanguageSkill"
    ) {
        /**
         * Enums travel as strings: rawValue on write here and fromRawValue on read in invoke, even
         * though the descriptors are declared with forEnum.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(FIELDS[0], language.rawValue)
                writer.writeString(FIELDS[1], proficiency.rawValue)
                writer.writeString(FIELDS[2], __typename)
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forEnum("language", "language", null, false, null),
                ResponseField.forEnum("proficiency", "proficiency", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Language {
                // The raw string is forced non-null before conversion. What fromRawValue returns
                // for an unrecognised value depends on that enum type.
                val language = CandidateProfileLanguage.fromRawValue(reader.readString(FIELDS[0])!!)
                val proficiency =
                    CandidateProfileProficiency.fromRawValue(reader.readString(FIELDS[1])!!)
                val typename = reader.readString(FIELDS[2])!!

                return Language(
                    language = language,
                    proficiency = proficiency,
                    __typename = typename
                )
            }
        }
    }

    companion object {
        /**
         * GraphQL text of the fragment. Its selection set lists the same fields in the same order
         * as the FIELDS arrays. Adding a field therefore means editing together this string, the
         * matching FIELDS array, the data class, its invoke and its marshaller.
         */
        const val FRAGMENT_DEFINITION =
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
        /**
         * Top-level descriptors. The forObject and forList entries are the ones whose nested data
         * invoke reads through the lambdas it passes to readObject and readList.
         */
        private val FIELDS = arrayOf(
            ResponseField.forInt("completeness", "completeness", null, false, null),
            ResponseField.forObject("basicInfo", "basicInfo", null, true, null),
            ResponseField.forList("education", "education", null, false, null),
            ResponseField.forList("experience", "experience", null, true, null),
            ResponseField.forList("drivingLicense", "drivingLicense", null, true, null),
            ResponseField.forList("languages", "languages", null, true, null),
            ResponseField.forList("skills", "skills", null, true, null),
            ResponseField.forString("hobby", "hobby", null, true, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
        )

        /**
         * Builds the fragment from a reader in a single constructor call, with the arguments in
         * FIELDS order. basicInfo and each object list item are delegated to the nested invoke
         * functions. Driving-licence items are read as strings and converted with fromRawValue,
         * mirroring the rawValue strings the marshaller writes. Skills are taken as plain strings.
         * completeness and __typename are forced non-null, while hobby may stay null.
         */
        operator fun invoke(reader: ResponseReader): ProfilePageFragment {

            // education is required: its list is forced with !! and then each element with it!!,
            // so a null list or a null item throws. The nullable lists use ?.map, so a missing
            // list stays null. A present list with a null element still throws in it!!; for
            // example, experience [a, null] fails, while an absent experience gives null.
            return ProfilePageFragment(
                completeness = reader.readInt(FIELDS[0])!!,
                basicInfo = reader.readObject(FIELDS[1]) { reader -> BasicInfo.invoke(reader) },
                education = reader.readList(FIELDS[2]) { listItemReader ->
                    listItemReader.readObject { reader ->
                        Education.invoke(reader)

                    }
                }!!.map { it!! },
                experience = reader.readList(FIELDS[3]) { listItemReader ->
                    listItemReader.readObject { reader ->
                        Experience.invoke(reader)

                    }
                }?.map { it!! },
                drivingLicense = reader.readList(FIELDS[4]) { listItemReader ->
                    CandidateProfileDrivingLicenseCategory.fromRawValue(listItemReader.readString())
                }?.map { it!! },
                languages = reader.readList(FIELDS[5]) { listItemReader ->
                    listItemReader.readObject { reader -> Language.invoke(reader) }
                }?.map { it!! },
                skills = reader.readList(FIELDS[6]) { listItemReader ->
                    listItemReader.readString()
                }?.map { it!! },
                hobby = reader.readString(FIELDS[7]),
                __typename = reader.readString(FIELDS[8])!!
            )
        }
    }
}
