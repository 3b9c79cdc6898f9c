/*
 * Maps one GraphQL fragment of candidate preferences between response readers and writers and a
 * Kotlin value, with nested PreferredSalary and Location objects handled the same way. Each class
 * keeps a private FIELDS array; its toMarshaller writes, and its invoke reads, each field by index
 * in that array. The parent passes nested values through FIELDS[1] and FIELDS[4], delegating to
 * the nested class's own marshaller and reader. Enum values travel as their rawValue strings and
 * come back through safeValueOf.
 */
package com.syletia.candidateprofile.fragment

import com.apollographql.apollo.api.ResponseField
import com.syletia.candidateprofile.type.CandidateProfileContractType
import com.syletia.candidateprofile.type.CandidateProfileSalaryPeriod
import com.syletia.candidateprofile.type.CandidateProfileSalaryType
import com.syletia.candidateprofile.type.CandidateProfileWorkingHoursType

import d.b.a.h.r.k_2
import d.b.a.h.r.l_2

data class PreferencesPageFragment(
  val preferredRoles: List<String>,
  val preferredSalary: PreferredSalary,
  val preferredWorkingHours: List<CandidateProfileWorkingHoursType>,
  val preferredContracts: List<CandidateProfileContractType>,
  val location: Location,
  val locationRange: Int,
  val __typename: String
) {
  // Writer calls: a writes a list, e an object, d an Int, b a String.
  fun toMarshaller(): k_2 = k_2 {
    // Every FIELDS index must name the same field here and in invoke, for example FIELDS[5] for
    // locationRange in both, so reordering the array without updating both sides pairs values with
    // the wrong field.
    it.a(FIELDS[0], preferredRoles) { list, listItemWriter ->
      list?.forEach {
        listItemWriter.a(it)
      }
    }
    it.e(FIELDS[1], preferredSalary.toMarshaller())
    // Enum list items are written as rawValue strings, which invoke turns back into enums with
    // safeValueOf.
    it.a(FIELDS[2], preferredWorkingHours) { list, listItemWriter ->
      list?.forEach {
        listItemWriter.a(it.rawValue)
      }
    }
    it.a(FIELDS[3], preferredContracts) { list, listItemWriter ->
      list?.forEach {
        listItemWriter.a(it.rawValue)
      }
    }
    it.e(FIELDS[4], location.toMarshaller())
    it.d(FIELDS[5], locationRange)
    it.b(FIELDS[6], __typename)
  }

  /**
   * Nested object written and read through the parent's FIELDS[1]; its own FIELDS array holds the
   * four subfields.
   */
  data class PreferredSalary(
    val amount: Int,
    val type: CandidateProfileSalaryType,
    val period: CandidateProfileSalaryPeriod,
    val __typename: String
  ) {
    /**
     * Qualifying FIELDS with the class name inside the k_2 lambda selects this object's array
     * rather than the outer fragment's.
     */
    fun toMarshaller(): k_2 = k_2 {
      it.d(PreferredSalary.FIELDS[0], amount)
      it.b(PreferredSalary.FIELDS[1], type.rawValue)
      it.b(PreferredSalary.FIELDS[2], period.rawValue)
      it.b(PreferredSalary.FIELDS[3], __typename)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.d("amount", "amount", null, false, null),
        ResponseField.b("type", "type", null, false, null),
        ResponseField.b("period", "period", null, false, null),
        ResponseField.g("__typename", "__typename", null, false, null)
      )

      // Reader calls: b reads an Int, h a String.
      fun invoke(reader: l_2): PreferredSalary = reader.run {
        // Each !! makes every field required, so a null from the reader throws a
        // NullPointerException before any PreferredSalary is built.
        val amount = b(FIELDS[0])!!
        val type = CandidateProfileSalaryType.safeValueOf(h(FIELDS[1])!!)
        val period = CandidateProfileSalaryPeriod.safeValueOf(h(FIELDS[2])!!)
        val __typename = h(FIELDS[3])!!
        PreferredSalary(
          amount = amount,
          type = type,
          period = period,
          __typename = __typename
        )
      }
    }
  }

  /**
   * Nested object written and read through the parent's FIELDS[4], using the same index-pairing
   * rule as the outer fragment.
   */
  data class Location(
    val name: String,
    val cityId: Int,
    val districtId: Int,
    val __typename: String
  ) {
    fun toMarshaller(): k_2 = k_2 {
      it.b(Location.FIELDS[0], name)
      it.d(Location.FIELDS[1], cityId)
      it.d(Location.FIELDS[2], districtId)
      it.b(Location.FIELDS[3], __typename)
    }

    companion object {
      private val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.g("name", "name", null, false, null),
        ResponseField.d("cityId", "cityId", null, false, null),
        ResponseField.d("districtId", "districtId", null, false, null),
        ResponseField.g("__typename", "__typename", null, false, null)
      )

      // Reader calls: h reads a String, b an Int.
      fun invoke(reader: l_2): Location = reader.run {
        // Fields are read in the same index order that toMarshaller writes them, and any null read
        // throws before a Location is created.
        val name = h(FIELDS[0])!!
        val cityId = b(FIELDS[1])!!
        val districtId = b(FIELDS[2])!!
        val __typename = h(FIELDS[3])!!
        Location(
          name = name,
          cityId = cityId,
          districtId = districtId,
          __typename = __typename
        )
      }
    }
  }

  companion object {
    /**
     * GraphQL selection text for the fragment; its fields, including the nested selections for
     * preferredSalary and location, are the ones FIELDS and toMarshaller handle.
     */
    const val QUERY_DOCUMENT: String =
        "fragment PreferencesPageFragment on CandidateProfilePreferences {\n" +
        "  preferredRoles\n" +
        "  preferredSalary {\n" +
        "    amount\n" +
        "    type\n" +
        "    period\n" +
        "    __typename\n" +
        "  }\n" +
        "  preferredWorkingHours\n" +
        "  preferredContracts\n" +
        "  location {\n" +
        "    name\n" +
        "    cityId\n" +
        "    districtId\n" +
        "    __typename\n" +
        "  }\n" +
        "  locationRange\n" +
        "  preferredContracts\n" +
        "  __typename\n" +
        "}"

    private val FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.e("preferredRoles", "preferredRoles", null, false, null),
      ResponseField.f("preferredSalary", "preferredSalary", null, false, null),
      ResponseField.e("preferredWorkingHours", "preferredWorkingHours", null, false, null),
      ResponseField.e("preferredContracts", "preferredContracts", null, false, null),
      ResponseField.f("location", "location", null, false, null),
      ResponseField.d("locationRange", "locationRange", null, false, null),
      ResponseField.g("__typename", "__typename", null, false, null)
    )

    // Reader calls: i reads a list, f an object, b an Int, h a String.
    fun invoke(reader: l_2): PreferencesPageFragment = reader.run {
      // The trailing map with !! turns a list of possibly-null items into non-null Strings; for
      // example, a read list of "a" and then null throws at the second item.
      val preferredRoles = i(FIELDS[0]) {
        it.readString()
      }!!.map { it!! }
      // The nested reader supplied by f is handed to PreferredSalary.invoke, which reads the
      // subfields by that class's own FIELDS indices.
      val preferredSalary = f(FIELDS[1]) {
        PreferredSalary.invoke(it)
      }!!
      val preferredWorkingHours = i(FIELDS[2]) {
        // Each string item is converted with safeValueOf, so the resulting list holds
        // CandidateProfileWorkingHoursType values rather than raw strings.
        it.readString().let { CandidateProfileWorkingHoursType.safeValueOf(it) }
      }!!.map { it!! }
      val preferredContracts = i(FIELDS[3]) {
        it.readString().let { CandidateProfileContractType.safeValueOf(it) }
      }!!.map { it!! }
      val location = f(FIELDS[4]) {
        Location.invoke(it)
      }!!
      val locationRange = b(FIELDS[5])!!
      val __typename = h(FIELDS[6])!!
      // The fragment is constructed only after every read above has succeeded, so an incomplete
      // response never produces a partially filled object.
      PreferencesPageFragment(
        preferredRoles = preferredRoles,
        preferredSalary = preferredSalary,
        preferredWorkingHours = preferredWorkingHours,
        preferredContracts = preferredContracts,
        location = location,
        locationRange = locationRange,
        __typename = __typename
      )
    }
  }
}
