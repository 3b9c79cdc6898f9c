/*
 * Checks TraderInfo end to end: decoding API JSON into its enums and addresses, encoding a
 * TraderInfoRequest back, the privacy-minded dumpData, Java serialization, the mapping of Retrofit
 * HttpException bodies to UserAccountsException, and DataCollectionVerificationState picking which
 * tax-id status to show. Decoding always goes through TraderInfo.serializer() with one shared Json
 * instance, so each assertion reflects the serializers' own handling of case, unknown values and
 * missing fields.
 */
package com.norravia.useraccounts.data

import com.norravia.useraccounts.DataCollectionVerificationState
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import javax.inject.Provider
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class TraderInfoTest {

    /**
     * ignoreUnknownKeys lets the test bodies carry keys TraderInfo does not declare without
     * failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    private fun decode(body: String) = json.decodeFromString(TraderInfo.serializer(), body)

    @Test
    fun `a trader read from the API keeps its type, statuses and business address`() {
        val trader = decode(
            """{"name":"Shop","userTradingType":"business","taxIdVerificationStatus":"data_mismatch",
               "addressVerificationStatus":"manually_verified","permissions":{"adPostingAllowed":false},
               "addresses":[{"street":"Home","type":"private"},{"street":"Main","city":"Lodz","type":"BUSINESS"}]}"""
        )
        // Enum values arrive lowercase, so "business" decodes to BUSINESS and "data_mismatch" to
        // DATA_MISMATCH.
        assertEquals(TradingType.BUSINESS, trader.userTradingType)
        assertEquals(TaxIdVerificationStatus.DATA_MISMATCH, trader.taxIdVerificationStatus)
        assertEquals(AddressVerificationStatus.MANUALLY_VERIFIED, trader.addressVerificationStatus)
        // businessAddress passes over the first, private address and picks the one typed
        // "BUSINESS" in upper case, so the type is matched ignoring case.
        assertEquals("Main", trader.businessAddress?.street)
        // A trader with a trading type counts as declared.
        assertTrue(trader.isDeclared())
        // Written back lowercase, so the API reads what it sent.
        val written = json.encodeToString(TraderInfoRequest.serializer(), TraderInfoRequest(userTradingType = TradingType.PRIVATE))
        // The JSON is passed as the assertion message so a failure prints what was written.
        assertTrue(written, written.contains("\"userTradingType\":\"private\""))
    }

    @Test
    fun `unknown values decode to null and an undeclared trader has no business address`() {
        // "other" and "later" are not known values; they decode to null rather than throwing, and
        // with no trading type the trader is undeclared.
        val trader = decode("""{"userTradingType":"other","taxIdVerificationStatus":"later","addresses":[{"type":"private"}]}""")
        assertNull(trader.userTradingType)
        assertNull(trader.taxIdVerificationStatus)
        assertNull(trader.businessAddress)
        assertFalse(trader.isDeclared())
    }

    @Test
    fun `dumpData shows only whether personal fields are present`() {
        // dumpData reports presence only: "Secret Name" gives name=true, the blank email " " gives
        // email=false, and the never-set taxId prints null, so blank and missing stay
        // distinguishable.
        val dump = TraderInfo(name = "Secret Name", email = " ", userTradingType = TradingType.PRIVATE).dumpData()
        assertTrue(dump.contains("name=true") && dump.contains("email=false") && dump.contains("taxId=null"))
        assertFalse(dump.contains("Secret"))
    }

    @Test
    fun `a trader with permissions survives Java serialization`() {
        val trader = TraderInfo(name = "Shop", permissions = TraderPermissions(adPostingAllowed = true))
        // The round trip needs TraderInfo and its nested TraderPermissions to be
        // java.io.Serializable; equality afterwards rests on data-class equals.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(trader) } }.toByteArray()
        val read = ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as TraderInfo
        assertEquals(trader, read)
    }

    @Test
    fun `an HTTP error becomes already-declared on 403 and a general error otherwise`() {
        // Response.error wraps the JSON as the error body, which toUserAccountsException parses
        // for status and message.
        fun httpError(code: Int, body: String) =
            HttpException(Response.error<Any>(code, body.toResponseBody()))
        // On 403 the answer is the single UserAlreadyDeclaredException object whatever the body
        // says, hence assertSame.
        assertSame(
            UserAccountsException.UserAlreadyDeclaredException,
            httpError(403, """{"status":403,"message":"declared"}""").toUserAccountsException()
        )
        // Any other code gives a GeneralException carrying the body's status and message; the
        // unknown "extra" key does not break parsing.
        val general = httpError(400, """{"status":400,"message":"bad tax id","extra":1}""").toUserAccountsException()
        general as UserAccountsException.GeneralException
        assertEquals(400, general.status)
        assertEquals("bad tax id", general.message)
    }

    @Test
    fun `verification status is shown only to traders blocked from posting`() {
        // The Provider is the switch the state reads; true and false decide whether any status can
        // be shown.
        fun state(enabled: Boolean) = DataCollectionVerificationState(Provider { enabled })
        // Each trader built here cannot post ads and has an unverified address; only its tax-id
        // status and addresses vary.
        fun blocked(status: TaxIdVerificationStatus, addresses: List<TraderAddress> = emptyList()) = TraderInfo(
            taxIdVerificationStatus = status,
            permissions = TraderPermissions(adPostingAllowed = false),
            addressVerificationStatus = AddressVerificationStatus.UNVERIFIED,
            addresses = addresses,
        )
        val invalid = blocked(TaxIdVerificationStatus.INVALID)
        // With the switch on, a blocked trader's INVALID status is returned as is; turning the
        // switch off, or allowing posting, gives null.
        assertEquals(TaxIdVerificationStatus.INVALID, state(true).getVerificationStatusToShow(invalid))
        assertNull(state(false).getVerificationStatusToShow(invalid))
        assertNull(state(true).getVerificationStatusToShow(invalid.copy(permissions = TraderPermissions(true))))
        // NOT_NEEDED is never shown, even to a blocked trader.
        assertNull(state(true).getVerificationStatusToShow(blocked(TaxIdVerificationStatus.NOT_NEEDED)))
        // CONFIRMED is shown only while the unverified trader still lacks a business address.
        assertEquals(TaxIdVerificationStatus.CONFIRMED, state(true).getVerificationStatusToShow(blocked(TaxIdVerificationStatus.CONFIRMED)))
        assertNull(
            state(true).getVerificationStatusToShow(
                blocked(TaxIdVerificationStatus.CONFIRMED, listOf(TraderAddress(type = "business")))
            )
        )
    }
}
