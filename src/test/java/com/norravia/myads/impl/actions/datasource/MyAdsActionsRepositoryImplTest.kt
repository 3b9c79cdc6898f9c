/*
 * Each case starts a LocalHttpServer that gives every request one fixed status and JSON body. It
 * calls a single repository method inside runBlocking, then checks both the Result it got back and
 * the GraphQL request body the server recorded. repository() builds the whole client chain again
 * for each server: an Apollo client, the module's OkHttp client and an ApolloService. The answer's
 * mapping into a Result therefore runs through the same classes the app uses.
 */
package com.norravia.myads.impl.actions.datasource

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.network.UserAgentProvider
import com.norravia.myads.impl.actions.model.ActionResponse
import com.norravia.myads.impl.network.ApolloService
import com.norravia.myads.impl.network.NetworkModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.velvolin.logic.connection.LocalHttpServer

/**
 * The owner's actions on an ad as the B2C gateway (a local server here) takes them: updateAd for
 * activate/deactivate/extend/refresh/remove, updateAdsReposting for automatic reposting.
 */
class MyAdsActionsRepositoryImplTest {

    /**
     * Constant user agents handed to NetworkModule.provideOkHttpClient; no test checks them.
     */
    private val userAgent = object : UserAgentProvider {
        override fun getUserAgent() = "app"
        override fun getUserAgentWithVersion() = "app/1.0"
        override fun getDevServerUserAgentWithVersion() = "app/1.0 dev"
    }

    private fun repository(server: LocalHttpServer) = MyAdsActionsRepositoryImpl(
        ApolloService(
            ApolloClient.Builder()
                .serverUrl(server.url + "graphql")
                .okHttpClient(NetworkModule.provideOkHttpClient(userAgent, "pl", "olxpl", false))
                .build(),
            AppCoroutineDispatchers(Dispatchers.IO, Dispatchers.Unconfined),
        )
    )

    @Test
    fun `activating an ad that needs payment answers with what to pay for`() {
        LocalHttpServer {
            // A FAILED status that carries an activateResult still gives a successful Result.
            // getOrThrow returns an ActionResponse with the code, message and payment data field
            // for field, and megaPacketId stays null.
            200 to """{"data":{"b2c":{"updateAd":{"status":"FAILED","message":"Pay first","activateResult":{"code":"error_payment_required",
                "duration":null,"paymentData":{"packetId":"p1","megaPacketId":null,"adTitle":"Bike","categoryPath":"1/2",
                "categoryRootId":"1","zoneId":"z"}}}}}}"""
        }.use { server ->
            val response = runBlocking { repository(server).activateAd(7) }.getOrThrow()

            assertEquals(
                ActionResponse("error_payment_required", null, "Pay first", ActionResponse.PaymentData("p1", null, "Bike", "1/2", "1", "z")),
                response
            )
            // single() also proves that activateAd sent exactly one request. Its body must name
            // the UpdateAd operation, the numeric id 7 and the ACTIVATE action.
            val body = server.requests.single().body
            assertTrue(body, body.contains("\"operationName\":\"UpdateAd\"") && body.contains("\"id\":7") && body.contains("\"action\":\"ACTIVATE\""))
        }
    }

    @Test
    fun `a free action succeeds only on the SUCCESS status`() {
        // SUCCESS with no message and no activateResult is enough for a successful refresh, and
        // the request carries the REFRESH action.
        LocalHttpServer { 200 to """{"data":{"b2c":{"updateAd":{"status":"SUCCESS","message":null,"activateResult":null}}}}""" }.use { server ->
            assertTrue(runBlocking { repository(server).refreshAd(7) }.isSuccess)
            assertTrue(server.requests.single().body.contains("\"action\":\"REFRESH\""))
        }
        // FAILED without an activateResult becomes a failed Result whose exception message is
        // "Action unsuccessful".
        LocalHttpServer { 200 to """{"data":{"b2c":{"updateAd":{"status":"FAILED","message":null,"activateResult":null}}}}""" }.use { server ->
            assertEquals("Action unsuccessful", runBlocking { repository(server).removeAd(7) }.exceptionOrNull()?.message)
        }
        // A null updateAd under a 200 answer is a failure with the message "Missing data",
        // distinct from an unsuccessful action.
        LocalHttpServer { 200 to """{"data":{"b2c":{"updateAd":null}}}""" }.use { server ->
            assertEquals("Missing data", runBlocking { repository(server).deactivateAd(7) }.exceptionOrNull()?.message)
        }
    }

    @Test
    fun `reposting is done when the answer names the ad`() {
        // successIds containing the requested ad 7 makes the reposting call succeed.
        LocalHttpServer { 200 to """{"data":{"b2c":{"updateAdsReposting":{"successIds":[7]}}}}""" }.use { server ->
            assertTrue(runBlocking { repository(server).updateRepostingAd(7, enable = true) }.isSuccess)
            val body = server.requests.single().body
            // The ad id goes out as a one-element adIds list, and enable = true maps to the ENABLE
            // action.
            assertTrue(body, body.contains("\"adIds\":[7]") && body.contains("\"action\":\"ENABLE\""))
        }
        // An HTTP 200 whose successIds names only another ad (8) still counts as a failure, so
        // success depends on the requested id appearing in the list.
        LocalHttpServer { 200 to """{"data":{"b2c":{"updateAdsReposting":{"successIds":[8]}}}}""" }.use { server ->
            assertTrue(runBlocking { repository(server).updateRepostingAd(7, enable = false) }.isFailure)
        }
    }
}
