/*
 * Drives BusinessDataRepository against Api, an in-memory TraderApiService, with a fixed market, a
 * Poland BusinessDataMapper and one verification switch. The tests cover reading, mapping and
 * caching of the trader, the null and UserNotDeclared outcomes for private and undeclared traders,
 * submission that fills missing contact data from the stored trader, and writes whose answer is
 * cached or whose HTTP error becomes a General exception. Api's counters and recorded requests
 * tell a cache hit from a request.
 */
package com.norravia.useraccounts.profile.data.repository

import com.norravia.common.core.Country
import com.norravia.useraccounts.data.TaxIdVerificationStatus
import com.norravia.useraccounts.data.TraderAddress
import com.norravia.useraccounts.data.TraderApiService
import com.norravia.useraccounts.data.TraderCountry
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.data.TraderInfoRequest
import com.norravia.useraccounts.data.TradingType
import com.norravia.useraccounts.profile.data.model.BusinessVerificationStatus
import com.norravia.useraccounts.profile.data.model.SubmitBusinessDataModel
import com.norravia.useraccounts.profile.data.repository.exception.BusinessDataExceptions
import com.norravia.useraccounts.profile.data.repository.mapper.BusinessDataExceptionMapper
import com.norravia.useraccounts.profile.data.repository.mapper.BusinessDataMapper
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class BusinessDataRepositoryTest {

    /** Answers "me" with [me] and records what the repository sends. */
    private class Api(var me: Response<TraderInfo>) : TraderApiService {
        /**
         * Both "me" endpoints count here, whichever one the repository uses.
         */
        var meCalls = 0
        val sent = mutableListOf<TraderInfoRequest>()
        /**
         * When set, every create and update throws it before recording anything, so sent stays
         * unchanged.
         */
        var writeError: HttpException? = null

        private fun write(request: TraderInfoRequest): TraderInfo {
            writeError?.let { throw it }
            sent += request
            // The write's answer echoes only what was sent; status and permissions fall back to
            // TraderInfo's defaults.
            return TraderInfo(name = request.name, userTradingType = request.userTradingType, countryCode = request.countryCode,
                taxId = request.taxId, email = request.email, phone = request.phone, addresses = request.addresses)
        }

        override suspend fun getMyTrader(market: String) = me.also { meCalls++ }
        override suspend fun getV2MyTrader(market: String) = me.also { meCalls++ }
        override suspend fun createTrader(market: String, request: TraderInfoRequest) = write(request)
        override suspend fun updateTrader(market: String, request: TraderInfoRequest) = write(request)
        override suspend fun createV2Trader(market: String, request: TraderInfoRequest) = write(request)
        override suspend fun updateV2Trader(market: String, request: TraderInfoRequest) = write(request)
        /**
         * These two need me to be a success: body()!! throws on an error response.
         */
        override suspend fun refreshData(market: String) = me.body()!!
        override suspend fun verificationAcknowledge(market: String) = me.body()!!
        override suspend fun getTrader(userId: String, market: String) = me
        override suspend fun getV2Trader(userUuid: String) = me
        override suspend fun getCountries(market: String) = emptyList<TraderCountry>()
    }

    private val business = TraderInfo(
        name = "Shop", userTradingType = TradingType.BUSINESS, countryCode = "DE", email = "shop@example.com",
        taxIdVerificationStatus = TaxIdVerificationStatus.VERIFIED,
        addresses = listOf(TraderAddress(street = "Main", number = "1", city = "Lodz", zipCode = "90-001", type = "business")),
    )

    /**
     * The same switch goes to both the mapper and the repository, so verification = false turns it
     * off in both.
     */
    private fun repository(api: Api, verification: Boolean = true) = BusinessDataRepository(
        "olxpl", api, BusinessDataMapper(Country.Poland, Provider { verification }), BusinessDataExceptionMapper(), Provider { verification },
    )

    /**
     * The default body's message is "failed"; the read test below shows it is not carried into the
     * exception.
     */
    private fun error(code: Int, body: String = "{\"status\":$code,\"message\":\"failed\"}") =
        Response.error<TraderInfo>(code, body.toResponseBody())

    @Test
    fun `business data is read once, mapped and served from cache`() = runBlocking<Unit> {
        val api = Api(Response.success(business))
        val repository = repository(api)
        // getData returns null for a private trader, so !! here also asserts the trader is a
        // business.
        val data = repository.getData()!!
        assertEquals("Shop", data.name)
        assertEquals("Lodz", data.address?.city)
        // A foreign trader country means VAT; the status shows because verification is on.
        assertEquals(true, data.hasVat)
        assertEquals(BusinessVerificationStatus.VERIFIED, data.verificationStatus)
        // A second plain read is served from cache: meCalls stays 1 until refresh = true forces a
        // request.
        repository.getData()
        assertEquals(1, api.meCalls)
        repository.getData(refresh = true)
        assertEquals(2, api.meCalls)
        // The same foreign-country trader has no VAT once verification is off.
        assertEquals(false, repository(Api(Response.success(business)), verification = false).getData()!!.hasVat)
    }

    @Test
    fun `a private trader has no business data and an undeclared one is an error`() = runBlocking<Unit> {
        // A private trader is not an error: getData answers null.
        assertNull(repository(Api(Response.success(business.copy(userTradingType = TradingType.PRIVATE)))).getData())
        // A 404 and a trader with no trading type both end in the same UserNotDeclared object,
        // hence assertSame.
        for (answer in listOf(error(404), Response.success(business.copy(userTradingType = null)))) {
            try {
                repository(Api(answer)).getData()
                fail("expected UserNotDeclared")
            } catch (e: BusinessDataExceptions) {
                assertSame(BusinessDataExceptions.UserNotDeclared, e)
            }
        }
        // A failed read is not cached: the next call asks again.
        val api = Api(error(500))
        val repository = repository(api)
        // A 500 read becomes General(null): the body's "failed" message does not reach the
        // exception, unlike the write error below.
        runCatching { repository.getData() }.onSuccess { fail("expected General") }
            .onFailure { assertEquals(BusinessDataExceptions.General(null), it) }
        api.me = Response.success(business)
        assertEquals("Shop", repository.getData()?.name)
    }

    @Test
    fun `submitting for verification fills missing contact data from the stored trader`() = runBlocking<Unit> {
        val api = Api(Response.success(business.copy(phone = "+48 600")))
        // email and phone are null, so the repository takes them from the stored trader;
        // countryCode "PL" replaces the stored "DE".
        val result = repository(api).submitDataForVerification("123", email = null, phone = null, countryCode = "PL")
        val request = api.sent.single()
        assertEquals(TradingType.BUSINESS, request.userTradingType)
        assertEquals("123", request.taxId)
        assertEquals("shop@example.com", request.email)
        assertEquals("+48 600", request.phone)
        // The result is built from the write's echoed answer, so it carries the "PL" that was
        // sent.
        assertEquals("PL", result.countryCode)
    }

    @Test
    fun `an update sends the business address and a rejected write becomes a general error`() = runBlocking<Unit> {
        val api = Api(Response.success(business))
        val repository = repository(api)
        val address = SubmitBusinessDataModel.Address("Main", "2", null, "Lodz", "Lodzkie", "90-002", "Polska", "PL")
        repository.updateData(SubmitBusinessDataModel(name = "New", address = address, countryCode = "PL"))
        // The address goes out with the lowercase type "business", which TraderInfo's
        // business-address lookup accepts.
        assertEquals("business", api.sent.single().addresses?.single()?.type)
        // The write's answer is cached, so reading needs no request.
        assertEquals("New", repository.getData()?.name)
        // Neither the update nor the read after it asked "me".
        assertEquals(0, api.meCalls)

        // The write now throws before it is recorded; this time the body's message does reach the
        // General exception.
        api.writeError = HttpException(error(400, """{"status":400,"message":"bad tax id"}"""))
        runCatching { repository.updateData(SubmitBusinessDataModel(name = "x")) }
            .onSuccess { fail("expected General") }
            .onFailure { assertEquals(BusinessDataExceptions.General("bad tax id"), it) }
    }
}
