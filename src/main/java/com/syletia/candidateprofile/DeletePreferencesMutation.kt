/*
 * Declares the DeletePreferences GraphQL mutation and maps its response into nested data classes.
 * Data holds a nullable CandidateProfile, which holds a DeletePreferences, whose Fragments carries
 * a PreferencesPageFragment. Each level's companion map reads fields by index from its
 * RESPONSE_FIELDS array, and its marshaller writes them back in the same order. Reading starts at
 * a(), which hands the reader to Data.map, and e() passes the result on unchanged.
 */
package com.syletia.candidateprofile

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.syletia.candidateprofile.fragment.PreferencesPageFragment
import d.b.a.h.k_2
import d.b.a.h.l_2
import d.b.a.h.m_2
import d.b.a.h.r.g_2
import d.b.a.h.r.h_2
import d.b.a.h.r.j
import okio.ByteString

class DeletePreferencesMutation : k_2<DeletePreferencesMutation.Data, DeletePreferencesMutation.Data, l_2.c_2> {
  override fun name(): m_2 = operationName

  override fun b(): String = QUERY_DOCUMENT

  override fun d(): String = "d04abba92ad134f2ffa7c593e56818e1d72211f78c8ba6141a79f7053a657925"

  override fun c(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = g_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun f(): l_2.c_2 = l_2.a_4

  /**
   * Entry point for parsing: the returned reader object delegates straight to Data.map, which then
   * calls down through each nested map in turn.
   */
  override fun a(): j<Data> {
    return object: j<Data> {
      override fun a(responseReader: d.b.a.h.r.l_2): Data {
        return Data.map(responseReader)
      }
    }
  }

  /**
   * The parsed Data is returned as is, so a null result stays null.
   */
  override fun e(data: Data?): Data? = data

  data class Data(
    val candidateProfile: CandidateProfile?
  ) : l_2.b_2 {
    override fun a(): d.b.a.h.r.k_2 {
      return object : d.b.a.h.r.k_2 {
        override fun a(writer: d.b.a.h.r.m_2) {
          // A null candidateProfile becomes a null write through the safe call. Its
          // RESPONSE_FIELDS entry passes true where the nested, non-null fields pass false.
          writer.e(RESPONSE_FIELDS[0], candidateProfile?.marshaller())
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.f("CandidateProfile", "CandidateProfile", null, true, null)
      )

      fun map(reader: d.b.a.h.r.l_2): Data {
        return Data(
          candidateProfile = reader.f(RESPONSE_FIELDS[0]) { reader ->
            CandidateProfile.map(reader)
          }
        )
      }
    }
  }

  data class CandidateProfile(
    val __typename: String,
    val deletePreferences: DeletePreferences
  ) {
    fun marshaller(): d.b.a.h.r.k_2 {
      return object : d.b.a.h.r.k_2 {
        override fun a(writer: d.b.a.h.r.m_2) {
          writer.b(RESPONSE_FIELDS[0], __typename)
          writer.e(RESPONSE_FIELDS[1], deletePreferences.marshaller())
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.g("__typename", "__typename", null, false, null),
        ResponseField.Companion.f("DeletePreferences", "DeletePreferences", null, false, null)
      )

      /**
       * Both reads end in !!, so a response missing __typename or DeletePreferences throws a
       * NullPointerException instead of building a partial object.
       */
      fun map(reader: d.b.a.h.r.l_2): CandidateProfile {
        return CandidateProfile(
          __typename = reader.h(RESPONSE_FIELDS[0])!!,
          deletePreferences = reader.f(RESPONSE_FIELDS[1]) { reader ->
            DeletePreferences.map(reader)
          }!!
        )
      }
    }
  }

  data class DeletePreferences(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun marshaller(): d.b.a.h.r.k_2 {
      return object : d.b.a.h.r.k_2 {
        override fun a(writer: d.b.a.h.r.m_2) {
          writer.b(RESPONSE_FIELDS[0], __typename)
          // Fragments writes through the same writer rather than a nested one, so the fragment's
          // fields land beside __typename at this level.
          fragments.marshaller().a(writer)
        }
      }
    }

    data class Fragments(
      val preferencesPageFragment: PreferencesPageFragment
    ) {
      fun marshaller(): d.b.a.h.r.k_2 {
        return object : d.b.a.h.r.k_2 {
          override fun a(writer: d.b.a.h.r.m_2) {
            writer.c(preferencesPageFragment.toMarshaller())
          }
        }
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.Companion.c("__typename", "__typename", null)
        )

        fun map(reader: d.b.a.h.r.l_2): Fragments {
          // The !! makes a response without the fragment's data fail here instead of yielding a
          // null fragment.
          return Fragments(
            preferencesPageFragment = reader.a(RESPONSE_FIELDS[0]) { reader ->
              PreferencesPageFragment.map(reader)
            }!!
          )
        }
      }
    }

    companion object {
      /**
       * map reads only index 0, then hands the same reader to Fragments.map, so the fragment's
       * fields are read from this object's level.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Companion.g("__typename", "__typename", null, false, null),
        ResponseField.Companion.g("__typename", "__typename", null, false, null)
      )

      fun map(reader: d.b.a.h.r.l_2): DeletePreferences {
        return DeletePreferences(
          __typename = reader.h(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.map(reader)
        )
      }
    }
  }

  /**
   * The mutation declares no variables, and DeletePreferences is selected under CandidateProfile,
   * which matches the nesting of the data classes above.
   */
  companion object {
    // Minified GraphQL document sent with the request
    val QUERY_DOCUMENT: String = h_2.a(
        "mutation DeletePreferences {\n  CandidateProfile {\n    __typename\n    DeletePreferences {\n      " +
        "__typename\n      ...PreferencesPageFragment\n    }\n  }\n}\nfragment PreferencesPageFragment on " +
        "CandidateProfilePreferences {\n  preferredRoles\n  preferredSalary {\n    amount\n    type\n    " +
        "period\n    __typename\n  }\n  preferredWorkingHours\n  preferredContracts\n  location {\n    name\n    " +
        "cityId\n    districtId\n    __typename\n  }\n  locationRange\n  preferredContracts\n  __typename\n}"
    )

    /**
     * This object is what name() returns, and its string matches the mutation name in
     * QUERY_DOCUMENT.
     */
    val operationName: m_2 = object : m_2 {
      override fun name(): String = "DeletePreferences"
    }
  }
}
