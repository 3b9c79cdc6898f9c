/*
 * Runs the contract confirmation use case against a mocked DeliveryApi whose Call returns a
 * prepared Retrofit response, and checks how each status and body become an Either: the created
 * contract on the right, a DeliveryContractError on the left. The run helper builds fresh mocks
 * for every call, so the cases share no state.
 */
package com.norravia.delivery.pl.impl.domain.usecases.v2

import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import com.norravia.delivery.pl.impl.domain.Either
import com.norravia.delivery.pl.impl.domain.models.Contract
import com.norravia.delivery.pl.impl.domain.models.v2.MarketPayContract
import io.mockk.every
import io.mockk.mockk
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Response

/** How a refused MarketPay contract is told apart: blocked seller, KYC redirect, account number error, anything else. */
class MarketPayConfirmationUseCaseTest {

    private val contract = MarketPayContract(null, "o-1", "a-1", "RUCH:1", null, "https://redirect.example")

    private fun run(response: Response<Contract>, forcedUrl: String? = null): Either<DeliveryContractError, Contract> {
        // isExecuted reports false and execute() hands back the prepared response synchronously.
        val call = mockk<Call<Contract>> { every { isExecuted } returns false; every { execute() } returns response }
        val api = mockk<DeliveryApi> { every { createContractV2(any()) } returns call }
        return runBlocking { MarketPayConfirmationUseCase(api).run(contract, forcedUrl) }
    }

    /**
     * Wraps the JSON text as the error body; Retrofit's Response.error only accepts codes of 400
     * or more.
     */
    private fun error(code: Int, body: String) = Response.error<Contract>(code, body.toResponseBody())

    @Test
    fun `each refusal maps to its error, a created contract to the contract`() {
        val created = Contract("c-1", "o-1", "a-1", null, "RUCH:1")
        assertSame(created, (run(Response.success(created)) as Either.Right).b)
        // The same body that gives a KYC redirect under 400 gives Blocked under 403, so the status
        // is decided before the body's url is read.
        assertSame(DeliveryContractError.Blocked, (run(error(403, """{"data":{"url":"https://kyc.example"}}""")) as Either.Left).a)
        val redirect = (run(error(400, """{"data":{"url":"https://kyc.example"}}""")) as Either.Left).a
        assertEquals("https://kyc.example", (redirect as DeliveryContractError.KycRedirect).url)
        // A forcedUrl passed to run replaces the url in the body.
        val forced = (run(error(400, """{"data":{"url":"https://kyc.example"}}"""), "https://forced.example") as Either.Left).a
        assertEquals("https://forced.example", (forced as DeliveryContractError.KycRedirect).url)
        // A 422 naming the sellerIban field maps to IbanError, while a 500 with an empty object
        // falls through to GenericError.
        assertSame(DeliveryContractError.IbanError, (run(error(422, """{"errors":[{"field":"sellerIban"}]}""")) as Either.Left).a)
        assertTrue((run(error(500, "{}")) as Either.Left).a is DeliveryContractError.GenericError)
    }
}
