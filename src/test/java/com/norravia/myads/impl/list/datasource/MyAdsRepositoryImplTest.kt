/*
 * Exercises the repository that reads the seller's ads over GraphQL. Each test serves a canned
 * JSON reply from a local server and checks both the mapped result and the request body that was
 * sent. The call helper builds a new repository over an Apollo client aimed at that server and
 * runs the block blocking. One server can therefore answer several calls with the same reply. The
 * ad builder produces one B2CAd object with edge values that the assertions depend on: null
 * photos, null daysToExpire, two vases, an ERROR stats status and a category without an id.
 */
package com.norravia.myads.impl.list.datasource

import com.apollographql.apollo3.ApolloClient
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.myads.impl.AdStatus
import com.norravia.myads.impl.MyAd
import com.norravia.myads.impl.network.ApolloService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.velvolin.logic.connection.LocalHttpServer

/**
 * The seller's ads on the B2C gateway (a local server here): one ad, a page of ads, the moderation reason and
 * whether the seller actively sells goods or services.
 */
class MyAdsRepositoryImplTest {

    private val dispatchers = AppCoroutineDispatchers(Dispatchers.IO, Dispatchers.Unconfined)

    /**
     * The block's receiver is the repository, so a test writes server.call { getAd(...) }; each
     * call gets its own repository and client.
     */
    private fun <T> LocalHttpServer.call(block: suspend MyAdsRepositoryImpl.() -> T): T =
        runBlocking { MyAdsRepositoryImpl(ApolloService(ApolloClient.Builder().serverUrl(url + "graphql").build(), dispatchers)).block() }

    /**
     * extra is pasted just before the closing brace, so a non-empty extra must begin with a comma;
     * trimMargin strips the leading bars.
     */
    private fun ad(id: Int, status: String, extra: String = "") = """{"__typename":"B2CAd","id":$id,"title":"Ad $id","categoryId":12,
        |"validTo":"2024-06-01","status":"$status","photos":null,"activatedAt":"2024-05-01","createdAt":"2024-04-30",
        |"vases":[{"validTo":"2024-05-20","type":"highlight"},{"validTo":"2024-05-21","type":"topads"}],
        |"delivery":{"hasDelivery":true,"rock":{"isEligible":true,"isInDelivery":false}},
        |"stats":{"views":1,"observed":2,"phones":3,"status":"ERROR"},"messageCounters":{"total":4},"price":null,
        |"priceType":null,"currency":null,"canRefreshForFree":false,"daysToExpire":null,"editable":true,
        |"isPartnerAd":false,"vasRecommendation":null,"reposting":null,"isJob":true,
        |"categoryLevels":[{"id":null,"name":"x","level":"l0"},{"id":12,"name":null,"level":"l1"}],"salario":{"value":"10 EUR"},
        |"autoReposting":{"isSuccess":false,"message":"limit"},"hasSellerTakeRate":true$extra}""".trimMargin()

    @Test
    fun `one ad is read from its fragment, and an answer without it is a failure`() {
        // A MODERATED ad plus a salary block whose currency is null, passed in through extra.
        LocalHttpServer { 200 to """{"data":{"b2c":{"ad":${ad(7, "MODERATED", ""","salary":{"valueFrom":1000.0,"valueTo":null,
            |"currency":null,"type":"monthly","negotiable":true}""".trimMargin())}}}}""" }.use { server ->
            val ad: MyAd = server.call { getAd("7", isFetchRefreshPrice = true) }.getOrThrow()
            assertEquals(AdStatus.Moderated, ad.status)
            // Only the top ads' date promotes the ad; any vas marks it promoted.
            assertEquals("2024-05-21", ad.promotedTo)
            assertTrue(ad.isPromoted)
            // Null photos in the reply come out as an empty list.
            assertEquals(emptyList<String>(), ad.photos)
            // A null daysToExpire maps to Int.MAX_VALUE.
            assertEquals(Int.MAX_VALUE, ad.daysToExpire)
            // Stats status ERROR marks the stats as not loaded, while the counts are still read;
            // conversations comes from messageCounters.total, 4 here.
            assertFalse(ad.stats.loadedSuccessfully)
            assertEquals(4, ad.stats.conversations)
            // A salary without a currency is dropped; categories without an id are skipped.
            assertNull(ad.salary)
            // The kept category's null name becomes an empty string.
            assertEquals(listOf(MyAd.Category(12, "", "l1")), ad.categories)
            assertEquals(MyAd.Delivery(true, MyAd.Delivery.Rock(eligible = true, inDelivery = false)), ad.delivery)
            assertEquals(MyAd.RepostingStatus(false, "limit"), ad.repostingStatus)
            // salaryPortugal takes the salario object's value as is.
            assertEquals("10 EUR", ad.salaryPortugal)
            val body = server.requests.single().body
            // The ad id is sent as the string "7", and the refresh price flag appears among the
            // request's variables.
            assertTrue(body, body.contains("\"id\":\"7\"") && body.contains("\"isFetchRefreshPrice\":true"))
        }
        // With ad null the result is a failure whose message is "Missing item".
        LocalHttpServer { 200 to """{"data":{"b2c":{"ad":null}}}""" }.use { server ->
            assertEquals("Missing item", server.call { getAd("7", false) }.exceptionOrNull()?.message)
        }
    }

    @Test
    fun `a page of ads skips empty entries and asks by the list's status`() {
        // The null entry in items is dropped, and the unrecognised status SOMETHING_NEW maps to
        // AdStatus.Unknown rather than failing the page.
        LocalHttpServer { 200 to """{"data":{"b2c":{"ads":{"items":[${ad(1, "ACTIVE")},null,${ad(2, "SOMETHING_NEW")}]}}}}""" }
            .use { server ->
                val ads = server.call { loadItems(AdStatus.Active, limit = 20, offset = 40) }.getOrThrow()
                assertEquals(listOf(1 to AdStatus.Active, 2 to AdStatus.Unknown), ads.map { it.id to it.status })
                val body = server.requests.single().body
                // The list's status becomes the adStatus filter, the offset is sent as given, and
                // hasAdsStatus is true.
                assertTrue(body, body.contains("\"filters\":{\"adStatus\":\"ACTIVE\"}") && body.contains("\"offset\":40") &&
                    body.contains("\"hasAdsStatus\":true"))
            }
        // An HTTP 500 gives a failure with the message "Failure to retrieve items".
        LocalHttpServer { 500 to "" }.use { server ->
            assertEquals("Failure to retrieve items", server.call { loadItems(AdStatus.Unknown, 20, 0) }.exceptionOrNull()?.message)
        }
    }

    @Test
    fun `goods and services are told apart by category type, and an empty moderation reason is a failure`() {
        LocalHttpServer {
            // One rentals entry and one null entry: this reads as selling services but not goods,
            // as the next two assertions expect.
            200 to """{"data":{"b2c":{"categoryAdsCounters":[{"type":"rentals"},null],"moderationReason":{"reason":""}}}}"""
        }.use { server ->
            assertEquals(false, server.call { isActivelySellingGoods() }.getOrThrow())
            assertEquals(true, server.call { isActivelySellingServices() }.getOrThrow())
            // The first request, made by the goods call, filters by an ACTIVE account status.
            assertTrue(server.requests.first().body.contains("\"accountStatus\":\"ACTIVE\""))
            // An empty reason string is treated as a failure, not as a successful empty reason.
            assertTrue(server.call { getModerationReason("7") }.isFailure)
        }
        // Null categoryAdsCounters means not selling services; a non-empty reason is returned as
        // it stands.
        LocalHttpServer { 200 to """{"data":{"b2c":{"categoryAdsCounters":null,"moderationReason":{"reason":"Duplicate"}}}}""" }
            .use { server ->
                assertEquals(false, server.call { isActivelySellingServices() }.getOrThrow())
                assertEquals("Duplicate", server.call { getModerationReason("7") }.getOrThrow())
            }
    }
}
