/*
 * Converts the JSON response of CandidateProfileRecommendationsV2Query into its nested Kotlin
 * model classes and back, with one adapter object per model type. Data sits at the top of the
 * tree: it reads candidateProfile, which reads a list of Recommendation, each holding an optional
 * Ad, whose location, salary and parameters descend into Location, Salary and Parameter and then
 * into the small leaf adapters. Each adapter reads and writes only the fields of an object whose
 * braces are already open, so every nested call wraps the child adapter in obj(), and adds
 * nullable() or list() where the field may be null or repeats. The adapters are stateless
 * singletons: reading keeps its partial results in locals per call, so no state is shared between
 * calls.
 */
package com.syletia.jobs.candidateprofile.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.candidateprofile.impl.CandidateProfileRecommendationsV2Query

/**
 * An adapter translating the GraphQL response for
 * 'CandidateProfileRecommendationsV2Query' to/from Kotlin models
 */
public object CandidateProfileRecommendationsV2Query_ResponseAdapter {

    /**
     * An adapter translating the GraphQL type 'Ad' to/from Kotlin model 'Ad'
     */
    public object Ad : Adapter<CandidateProfileRecommendationsV2Query.Ad> {

        /**
         * The index of each name here is the number matched by the when branches in fromJson, so
         * "salary" at index 3 lands in branch 3. Reordering, inserting or removing a name without
         * renumbering those branches would put values into the wrong locals.
         */
        public val RESPONSE_NAMES: List<String> = listOf(
            "addedAt",
            "title",
            "location",
            "salary",
            "parameters",
        )

        /**
         * Starts every field as a null local and fills it as its name turns up. Because dispatch
         * goes by name index, the JSON fields may come in any order, and a repeated name
         * overwrites the earlier value. A required field that never appears leaves its local null,
         * and the !! in the constructor call below throws NullPointerException.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileRecommendationsV2Query.Ad {
            var addedAt: String? = null
            var title: String? = null
            var location: CandidateProfileRecommendationsV2Query.Location? = null
            var salary: CandidateProfileRecommendationsV2Query.Salary? = null
            var parameters: List<CandidateProfileRecommendationsV2Query.Parameter>? = null

            // The loop relies on selectName returning an index into RESPONSE_NAMES for each
            // recognised field and a value outside 0..4 once the object has no more names; any
            // such value breaks out.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> addedAt = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Location has no nullable() wrapper, so the location field must hold an
                    // object, not JSON null.
                    2 -> location = Location.obj().fromJson(reader, customScalarAdapters)
                    // nullable() lets a JSON null here become a Kotlin null salary; otherwise
                    // obj() opens the object and Salary reads its fields.
                    3 -> salary = Salary.obj().nullable().fromJson(reader, customScalarAdapters)
                    // obj().list() reads a JSON array in which every element must be an object;
                    // each element gets its own obj() open and close around Parameter.fromJson. An
                    // empty array yields an empty list.
                    4 -> parameters = Parameter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Every field except salary is required; salary stays null both when the JSON says
            // null and when the name is absent.
            return CandidateProfileRecommendationsV2Query.Ad(
                addedAt = addedAt!!,
                title = title!!,
                location = location!!,
                salary = salary,
                parameters = parameters!!
            )
        }

        /**
         * Writes the five fields in RESPONSE_NAMES order into an object the caller has already
         * begun, which obj() does when Recommendation writes its ad. A null salary is still
         * written as the name followed by JSON null, not left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileRecommendationsV2Query.Ad) {
            writer.name("addedAt")
            StringAdapter.toJson(writer, customScalarAdapters, value.addedAt)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("location")
            Location.obj().toJson(writer, customScalarAdapters, value.location)

            writer.name("salary")
            Salary.obj().nullable().toJson(writer, customScalarAdapters, value.salary)

            writer.name("parameters")
            Parameter.obj().list().toJson(writer, customScalarAdapters, value.parameters)
        }
    }

    /**
     * An adapter translating the GraphQL type 'CandidateProfile' to/from Kotlin model 'CandidateProfile'
     */
    public object CandidateProfile : Adapter<CandidateProfileRecommendationsV2Query.CandidateProfile> {

        public val RESPONSE_NAMES: List<String> = listOf(
            "recommendations",
            "__typename",
        )

        /**
         * Reads the profile's recommendation list and its __typename string; both are required, so
         * either one missing throws at the !! below.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileRecommendationsV2Query.CandidateProfile {
            var recommendations: List<CandidateProfileRecommendationsV2Query.Recommendation>? = null
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Each array element is an object read by Recommendation inside its own obj()
                    // scope; a JSON null element would not pass, because there is no nullable()
                    // between obj() and list().
                    0 -> recommendations = Recommendation.obj().list().fromJson(reader, customScalarAdapters)
                    1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CandidateProfileRecommendationsV2Query.CandidateProfile(
                recommendations = recommendations!!,
                __typename = __typename!!
            )
        }

        /**
         * Writes recommendations before __typename, matching RESPONSE_NAMES; the list wrapper
         * writes the surrounding array brackets and obj() the braces of each element.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileRecommendationsV2Query.CandidateProfile) {
            writer.name("recommendations")
            Recommendation.obj().list().toJson(writer, customScalarAdapters, value.recommendations)

            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * An adapter translating the GraphQL type 'City' to/from Kotlin model 'City'
     */
    public object City : Adapter<CandidateProfileRecommendationsV2Query.City> {

        public val RESPONSE_NAMES: List<String> = listOf(
            "name",
        )

        /**
         * Reads a single required name string; any other field leads straight to the loop exit
         * once the object ends.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileRecommendationsV2Query.City {
            var name: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CandidateProfileRecommendationsV2Query.City(
                name = name!!
            )
        }

        /**
         * Writes only the name field; the enclosing braces come from the obj() wrapper used by
         * Location.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileRecommendationsV2Query.City) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * An adapter translating the GraphQL type 'Data' to/from Kotlin model 'Data'
     */
    public object Data : Adapter<CandidateProfileRecommendationsV2Query.Data> {

        public val RESPONSE_NAMES: List<String> = listOf(
            "candidateProfile",
        )

        /**
         * Reads the root object. Unlike the nested adapters, nothing here is required: if
         * candidateProfile is JSON null or missing, the result is Data(candidateProfile = null)
         * rather than an exception.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileRecommendationsV2Query.Data {
            var candidateProfile: CandidateProfileRecommendationsV2Query.CandidateProfile? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CandidateProfileRecommendationsV2Query.Data(
                candidateProfile = candidateProfile
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileRecommendationsV2Query.Data) {
            writer.name("candidateProfile")
            // nullable() writes JSON null for a null profile; otherwise obj() writes the braces
            // and CandidateProfile its two fields.
            CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
        }
    }

    /**
     * An adapter translating the GraphQL type 'District' to/from Kotlin model 'District'
     */
    public object District : Adapter<CandidateProfileRecommendationsV2Query.District> {

        public val RESPONSE_NAMES: List<String> = listOf(
            "name",
        )

        /**
         * Mirrors City: one required name string, with the same NullPointerException from !! when
         * it is absent.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileRecommendationsV2Query.District {
            var name: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CandidateProfileRecommendationsV2Query.District(
                name = name!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileRecommendationsV2Query.District) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * An adapter translating the GraphQL type 'From' to/from Kotlin model 'From'
     */
    public object From : Adapter<CandidateProfileRecommendationsV2Query.From> {

        public val RESPONSE_NAMES: List<String> = listOf(
            "value",
        )

        /**
         * Reads the lower salary bound as a Double, so a JSON number such as 3000 comes back as
         * 3000.0.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileRecommendationsV2Query.From {
            var value: Double? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // value is required inside From even though Salary treats the whole From object as
            // optional.
            return CandidateProfileRecommendationsV2Query.From(
                value = value!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileRecommendationsV2Query.From) {
            writer.name("value")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * An adapter translating the GraphQL type 'Location' to/from Kotlin model 'Location'
     */
    public object Location : Adapter<CandidateProfileRecommendationsV2Query.Location> {

        public val RESPONSE_NAMES: List<String> = listOf(
            "city",
            "district",
        )

        /**
         * Both parts of a location are optional; an object with neither field yields Location(city
         * = null, district = null).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileRecommendationsV2Query.Location {
            var city: CandidateProfileRecommendationsV2Query.City? = null
            var district: CandidateProfileRecommendationsV2Query.District? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> district = District.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CandidateProfileRecommendationsV2Query.Location(
                city = city,
                district = district
            )
        }

        /**
         * Both names are always written; a missing city or district appears as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileRecommendationsV2Query.Location) {
            writer.name("city")
            City.obj().nullable().toJson(writer, customScalarAdapters, value.city)

            writer.name("district")
            District.obj().nullable().toJson(writer, customScalarAdapters, value.district)
        }
    }

    /**
     * An adapter translating the GraphQL type 'Parameter' to/from Kotlin model 'Parameter'
     */
    public object Parameter : Adapter<CandidateProfileRecommendationsV2Query.Parameter> {

        public val RESPONSE_NAMES: List<String> = listOf(
            "code",
            "values",
        )

        /**
         * Reads the parameter code and its list of values; both are required, but individual
         * entries in the list may be null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileRecommendationsV2Query.Parameter {
            var code: String? = null
            var values: List<CandidateProfileRecommendationsV2Query.Value1?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Wrapper order decides what may be null: obj().nullable().list() makes each
                    // element nullable while the list itself is not. For example, [{"label": "A"},
                    // null] becomes listOf(Value1("A"), null); a null list fails at the !! below.
                    1 -> values = Value1.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CandidateProfileRecommendationsV2Query.Parameter(
                code = code!!,
                values = values!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileRecommendationsV2Query.Parameter) {
            writer.name("code")
            StringAdapter.toJson(writer, customScalarAdapters, value.code)

            writer.name("values")
            // The same wrapper chain writes each null element back as JSON null inside the array,
            // so element positions are kept.
            Value1.obj().nullable().list().toJson(writer, customScalarAdapters, value.values)
        }
    }

    /**
     * An adapter translating the GraphQL type 'Recommendation' to/from Kotlin model 'Recommendation'
     */
    public object Recommendation : Adapter<CandidateProfileRecommendationsV2Query.Recommendation> {

        public val RESPONSE_NAMES: List<String> = listOf(
            "adId",
            "ad",
            "source",
            "__typename",
        )

        /**
         * Reads one recommended entry: adId, source and __typename are required, while ad may be
         * absent or JSON null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileRecommendationsV2Query.Recommendation {
            var adId: String? = null
            var ad: CandidateProfileRecommendationsV2Query.Ad? = null
            var source: String? = null
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> adId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A null ad still produces a Recommendation, so callers can receive an adId
                    // with no ad details.
                    1 -> ad = Ad.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> source = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CandidateProfileRecommendationsV2Query.Recommendation(
                adId = adId!!,
                ad = ad,
                source = source!!,
                __typename = __typename!!
            )
        }

        /**
         * Writes the four fields in RESPONSE_NAMES order; a null ad is written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileRecommendationsV2Query.Recommendation) {
            writer.name("adId")
            StringAdapter.toJson(writer, customScalarAdapters, value.adId)

            writer.name("ad")
            Ad.obj().nullable().toJson(writer, customScalarAdapters, value.ad)

            writer.name("source")
            StringAdapter.toJson(writer, customScalarAdapters, value.source)

            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * An adapter translating the GraphQL type 'Salary' to/from Kotlin model 'Salary'
     */
    public object Salary : Adapter<CandidateProfileRecommendationsV2Query.Salary> {

        public val RESPONSE_NAMES: List<String> = listOf(
            "from",
            "to",
            "type",
            "currency",
        )

        /**
         * Only currency is required; from, to and type each stay null when absent or JSON null.
         * For example, {"from": {"value": 3000}, "currency": "EUR"} gives Salary(From(3000.0),
         * null, null, "EUR").
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileRecommendationsV2Query.Salary {
            var from: CandidateProfileRecommendationsV2Query.From? = null
            var to: CandidateProfileRecommendationsV2Query.To? = null
            var type: CandidateProfileRecommendationsV2Query.Type? = null
            var currency: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> from = From.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> to = To.obj().nullable().fromJson(reader, customScalarAdapters)
                    // Type is optional here, but once a type object is present its nested value
                    // becomes required, as Type.fromJson shows.
                    2 -> type = Type.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CandidateProfileRecommendationsV2Query.Salary(
                from = from,
                to = to,
                type = type,
                currency = currency!!
            )
        }

        /**
         * All four names are written each time, in the order From, To, Type and currency, with the
         * optional ones written as JSON null when they are missing.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileRecommendationsV2Query.Salary) {
            writer.name("from")
            From.obj().nullable().toJson(writer, customScalarAdapters, value.from)

            writer.name("to")
            To.obj().nullable().toJson(writer, customScalarAdapters, value.to)

            writer.name("type")
            Type.obj().nullable().toJson(writer, customScalarAdapters, value.type)

            writer.name("currency")
            StringAdapter.toJson(writer, customScalarAdapters, value.currency)
        }
    }

    /**
     * An adapter translating the GraphQL type 'To' to/from Kotlin model 'To'
     */
    public object To : Adapter<CandidateProfileRecommendationsV2Query.To> {

        public val RESPONSE_NAMES: List<String> = listOf(
            "value",
        )

        /**
         * Mirrors From for the upper salary bound: one required Double value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileRecommendationsV2Query.To {
            var value: Double? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CandidateProfileRecommendationsV2Query.To(
                value = value!!
            )
        }

        /**
         * Writes the upper bound as a JSON number through DoubleAdapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileRecommendationsV2Query.To) {
            writer.name("value")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * An adapter translating the GraphQL type 'Type' to/from Kotlin model 'Type'
     */
    public object Type : Adapter<CandidateProfileRecommendationsV2Query.Type> {

        public val RESPONSE_NAMES: List<String> = listOf(
            "value",
        )

        /**
         * Reads a wrapper object whose only field, value, is itself an object.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileRecommendationsV2Query.Type {
            var value: CandidateProfileRecommendationsV2Query.Value? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Value.obj() has no nullable(), so a JSON null value fails here instead of
                    // producing a Type with a null value.
                    0 -> value = Value.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CandidateProfileRecommendationsV2Query.Type(
                value = value!!
            )
        }

        /**
         * obj() writes the braces around the nested code object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileRecommendationsV2Query.Type) {
            writer.name("value")
            Value.obj().toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * An adapter translating the GraphQL type 'Value' to/from Kotlin model 'Value'
     */
    public object Value : Adapter<CandidateProfileRecommendationsV2Query.Value> {

        public val RESPONSE_NAMES: List<String> = listOf(
            "code",
        )

        /**
         * Reads the single required code string of a salary type.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileRecommendationsV2Query.Value {
            var code: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CandidateProfileRecommendationsV2Query.Value(
                code = code!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileRecommendationsV2Query.Value) {
            writer.name("code")
            StringAdapter.toJson(writer, customScalarAdapters, value.code)
        }
    }

    /**
     * An adapter translating the GraphQL type 'Value1' to/from Kotlin model 'Value1'
     */
    public object Value1 : Adapter<CandidateProfileRecommendationsV2Query.Value1> {

        public val RESPONSE_NAMES: List<String> = listOf(
            "label",
        )

        /**
         * Reads the single required label string of one parameter value; list entries that are
         * JSON null never reach this method, because nullable() handles them first.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CandidateProfileRecommendationsV2Query.Value1 {
            var label: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CandidateProfileRecommendationsV2Query.Value1(
                label = label!!
            )
        }

        /**
         * Writes only label; the braces, and JSON null for null elements, come from the wrapper
         * chain used by Parameter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CandidateProfileRecommendationsV2Query.Value1) {
            writer.name("label")
            StringAdapter.toJson(writer, customScalarAdapters, value.label)
        }
    }
}
